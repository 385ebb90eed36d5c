package app.listeners

import com.ralberex.calendar.ui.details.LuckyDayActivity
import util.ToastUtil
import lunar.LunarCalendar
import datepicker.DateSelectListener
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Handles a date picked for either end of the range. isStart picks which bound is set and which
 * one it is checked against.
 */
class DatePickedListener(val activity: LuckyDayActivity, val isStart: Boolean) : DateSelectListener {
    override fun onDatePicked(date: Date) {
        if (isStart) {
            // Rejects a start later than the current end. Equal dates pass, so a one-day range is
            // allowed.
            if (date.time > activity.endDate.time) {
                ToastUtil.show("开始时间不能大于结束时间")
                return
            }
            activity.beginDate = date
            val lunar = LunarCalendar(activity.beginDate)
            val sb = StringBuffer()
            sb.append("周${lunar.weekInChinese} ")
            sb.append("${lunar.monthInChinese}月")
            sb.append("${lunar.dayInChinese}日")
            activity.binding.tvBeginDate.setText(
                SimpleDateFormat("yyyy.MM.dd").format(activity.beginDate.time)
            )
            activity.binding.tvBeginWeek.setText(sb)
        } else {
            // Rejects an end earlier than the current start. The range stays as it was and nothing
            // reloads.
            if (date.time < activity.beginDate.time) {
                ToastUtil.show("结束时间不能小于开始时间")
                return
            }
            activity.endDate = date
            val lunar = LunarCalendar(activity.endDate)
            val sb = StringBuffer()
            sb.append("周${lunar.weekInChinese} ")
            sb.append("${lunar.monthInChinese}月")
            sb.append("${lunar.dayInChinese}日")
            activity.binding.tvEndDate.setText(
                SimpleDateFormat("yyyy.MM.dd").format(activity.endDate.time)
            )
            activity.binding.tvEndWeek.setText(sb)
        }
        // Reached only when a bound was accepted, so the list reloads for the new range.
        activity.loadLuckyDays()
    }


}
