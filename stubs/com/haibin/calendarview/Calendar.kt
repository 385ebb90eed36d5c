/*
 * Stand-in for haibin CalendarView's Calendar (com.haibin:calendarview; not served by the registries):
 * one day of the calendar, with the lunar text the month view shows under it.
 */
package com.haibin.calendarview

import com.nlf.calendar.Solar

/** A day: [month] and [day] are 1-based; [lunar] is its solar term, or its lunar month on day one, or its lunar day. */
class Calendar(val year: Int, val month: Int, val day: Int) {
    val lunar: String = Solar.fromYmd(year, month, day).lunar.let {
        it.jieQi.ifEmpty { if (it.day == 1) it.monthInChinese + "月" else it.dayInChinese }
    }

    override fun equals(other: Any?) =
        other is Calendar && other.year == year && other.month == month && other.day == day

    override fun hashCode() = (year * 12 + month) * 31 + day
}
