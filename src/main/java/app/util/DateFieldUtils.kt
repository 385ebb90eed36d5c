package app.util

import java.util.Calendar
import java.util.Date

/**
 * Year, month and day of a date as display text (month and day 1-based, no leading zero), and the
 * calendar day built back from such text.
 */
object DateFieldUtils {
    @JvmStatic
    fun getYear(date: Date): String = field(date, Calendar.YEAR).toString()

    @JvmStatic
    fun getMonth(date: Date): String = (field(date, Calendar.MONTH) + 1).toString()

    @JvmStatic
    fun getDay(date: Date): String = field(date, Calendar.DAY_OF_MONTH).toString()

    /** Today's time of day on the given year, month (1-based) and day. */
    @JvmStatic
    fun buildDate(year: String, month: String, day: String): Calendar =
        Calendar.getInstance().apply { set(year.toInt(), month.toInt() - 1, day.toInt()) }

    private fun field(date: Date, field: Int) = Calendar.getInstance().apply { time = date }.get(field)
}
