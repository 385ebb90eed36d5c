package app.listeners

import com.ralberex.calendar.bean.LuckyDayInfo
import com.ralberex.calendar.http.BaseResponse
import com.ralberex.calendar.ui.details.LuckyDayActivity
import state.ResponseState

// Shows the loaded lucky-day list and its count
class LuckyListResultHandler(private val activity: LuckyDayActivity) : Function1<ResponseState<*>, Unit> {
    override fun invoke(result: ResponseState<*>) {
        // A non-success state or a null data list leaves the shown count and list unchanged.
        if (result is ResponseState.Success) {
            val dayInfoList = (result.response as BaseResponse<*>).data as List<LuckyDayInfo>?
            if (dayInfoList != null) {
                val dayCount = dayInfoList.size
                LuckyDayActivity.showLuckyDayCount(activity, dayCount, activity.eventName)
                // Kept as the full list that the weekend filter reads from.
                activity.luckyDayInfos = dayInfoList as ArrayList<LuckyDayInfo>
                
                // Update adapter data
                activity.adapter.let { 
                    // The adapter's list is replaced rather than appended to.
                    it.luckyDays.clear()
                    it.luckyDays.addAll(dayInfoList)
                    it.notifyDataSetChanged()
                }
                // With the weekend filter on, the new list is filtered too (turned off, then on again).
                if (activity.pickerShown) {
                    activity.pickerShown = false
                    WeekendFilterHandler(activity).invoke(activity.binding.tvSelectHandle)
                }
            }
        }
    }
}
