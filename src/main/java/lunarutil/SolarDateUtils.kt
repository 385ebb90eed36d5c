package lunarutil

import com.nlf.calendar.util.SolarUtil

/**
 * Solar date arithmetic, handed on to lunar-java's SolarUtil.
 */
object SolarDateUtils {
    /** Day number within the year, 1 for 1 January. */
    @JvmStatic
    fun dayOfYear(year: Int, month: Int, day: Int): Int = SolarUtil.getDaysInYear(year, month, day)
}
