/*
 * Checks a date picked in the range picker against the other bound, stores it as the activity's
 * begin or end date, and fills that bound's solar and lunar labels. After that it reloads the
 * lucky-day list.
 */
package app.listeners

import com.ralberex.calendar.ui.details.LuckyDayActivity
import toast.ToastUtil
import lunar.LunarCalendar
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Handles a date picked for either end of the range. The picker's start/end tab (opened on the
 * bound isStart names) picks which bound is set and which one it is checked against.
 */
class DatePickedListener(val activity: LuckyDayActivity, val isStart: Boolean) : OnTimeSelectListener {
    override fun onTimeSelect(date: Date) {
        if (activity.picker.selectingStart) {
            // A start equal to the end date is accepted, because only a strictly later start is
            // rejected. A rejected pick shows the toast and stores nothing.
            if (date.time > activity.endDate.time) {
                ToastUtil.show("开始时间不能大于结束时间")
                return
            }
            activity.beginDate = date
            val lunar = LunarCalendar(activity.beginDate)
            // Builds the lunar label from the Chinese week-day, lunar month and lunar day, with a
            // space after the week-day.
            val sb = StringBuffer()
            sb.append("周${lunar.weekInChinese} ")
            sb.append("${lunar.monthInChinese}月")
            sb.append("${lunar.dayInChinese}日")
            // The solar label is the year, month and day, zero-padded and joined by dots.
            activity.binding.tvStartSolar.setText(
                SimpleDateFormat("yyyy.MM.dd").format(activity.beginDate.time)
            )
            activity.binding.tvStartLunar.setText(sb)
        } else {
            // This mirrors the start check, so an end equal to the begin date is accepted.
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
            activity.binding.tvEndSolar.setText(
                SimpleDateFormat("yyyy.MM.dd").format(activity.endDate.time)
            )
            activity.binding.tvEndLunar.setText(sb)
        }
        // Only reached after a bound was stored, so the list is refetched for the new range.
        activity.loadLuckyDays()
    }


}
