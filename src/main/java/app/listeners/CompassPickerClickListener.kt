/*
 * Dispatches a click by mTag to one of five receivers held untyped in mContext: a compass
 * direction, a picker dismiss, a search view hide, a date dialog confirm or a time picker item
 * switch; a mismatched type throws on the cast.
 */
package app.listeners

import android.view.View
import com.ralberex.calendar.ui.details.CompassActivity
import com.ralberex.calendar.ui.details.LuckyDayActivity
import com.ralberex.luckcalendar.R
import com.google.android.material.search.SearchView
import com.umeng.analytics.MobclickAgent
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

class CompassPickerClickListener(
    val mTag: Int,
    val mContext: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mTag) {
            0 -> {
                MobclickAgent.onEvent(mContext as CompassActivity, "event_click_yanggui")
                (mContext as CompassActivity).showDirection(3)
            }
            1 -> (mContext as LuckyDayActivity).picker.dismiss()
            // SearchView's back-button click.
            2 -> (mContext as SearchView).hide()
            3 -> {
                val dialog = mContext as DatePickerDialog
                dialog.tryVibrate()
                // Notifies the date listener before dismiss(), so the choice is delivered ahead of
                // closing.
                dialog.notifyOnDateListener()
                dialog.dismiss()
            }
            else -> {
                val dialog = mContext as TimePickerDialog
                // Switches the picker to item 1 before vibrating; requireView() throws if the
                // dialog has no view.
                dialog.requireView().findViewById<RadialPickerLayout>(R.id.mdtp_time_picker).setCurrentItemShowing(1, true)
                dialog.tryVibrate()
            }
        }
    }
}
