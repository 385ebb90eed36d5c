package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Year, month and day of a date as display text, and back to a Calendar.
 */
object DateFieldUtils {
    /** The year, e.g. "2024". */
    @JvmStatic
    fun getYear(date: Date): String = SimpleDateFormat("yyyy").format(date)

    /** The month 1..12, without a leading zero. */
    @JvmStatic
    fun getMonth(date: Date): String = SimpleDateFormat("M").format(date)

    /** The day of the month, without a leading zero. */
    @JvmStatic
    fun getDay(date: Date): String = SimpleDateFormat("d").format(date)

    /** A Calendar at that day (month 1..12). */
    @JvmStatic
    fun buildDate(year: String, month: String, day: String): Calendar =
        Calendar.getInstance().apply { set(year.toInt(), month.toInt() - 1, day.toInt()) }
}
