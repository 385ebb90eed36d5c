/*
 * Toggles a weekend-only filter over the loaded lucky days. Each call flips the activity's
 * pickerShown flag, swaps the filter button's icon, refills the adapter from luckyDayInfos and
 * updates the shown count.
 */
package app.listeners

import android.widget.TextView
import com.ralberex.calendar.bean.LuckyDayInfo
import com.ralberex.calendar.ui.details.LuckyDayActivity
import java.text.SimpleDateFormat
import java.util.Calendar

class WeekendFilterHandler(private val activity: LuckyDayActivity) : Function1<TextView, Unit> {
    override fun invoke(textView: TextView) {
        // The flag is the filter state. LuckyListResultHandler turns it off and calls this again,
        // so the filter is reapplied to new data.
        activity.pickerShown = !activity.pickerShown
        val drawableToUse = if (activity.pickerShown) activity.activeDrawable else activity.defaultDrawable
        activity.binding.tvSelectHandle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableToUse, null)
        
        // Filter data by weekend
        val filteredList: ArrayList<LuckyDayInfo> = if (activity.pickerShown) {
            val list = ArrayList<LuckyDayInfo>()
            activity.luckyDayInfos.forEach {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
                // solarCalendar must be a yyyy-MM-dd string, since parse throws on other text.
                val date = dateFormat.parse(it.solarCalendar)
                val calendar = Calendar.getInstance()
                calendar.time = date
                val day = calendar[Calendar.DAY_OF_WEEK]
                // Only Saturdays and Sundays are kept.
                if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
                    list.add(it)
                }
            }
            list
        } else {
            // With the filter off, the full loaded list is shown.
            activity.luckyDayInfos
        }

        // Update adapter data
        activity.adapter.let { 
            it.luckyDays.clear()
            it.luckyDays.addAll(filteredList)
            it.notifyDataSetChanged()
        }
        
        // The count is the filtered size, so it covers only weekend days while the filter is on.
        LuckyDayActivity.showLuckyDayCount(activity, filteredList.size, activity.eventName)
    }
}
