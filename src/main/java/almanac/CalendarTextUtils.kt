package almanac

import app.model.TimeAvoidData
import com.nlf.calendar.Solar
import com.nlf.calendar.util.LunarUtil
import lunarutil.LunarConstants
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Almanac texts built from lunar-java: the mansion's element and animal, and the day's 时辰.
 */
object CalendarTextUtils {

    /** Element and animal of a lunar mansion: 角 → 木蛟. */
    @JvmStatic
    fun xiuText(xiu: String): String = "${LunarConstants.XIU_ELEMENT[xiu]}${LunarConstants.XIU_ANIMAL[xiu]}"

    /**
     * The twelve 时辰 of a day (ymd as yyyy-MM-dd) with their ganzhi, hours and luck (吉/凶).
     * On today the hour that is now is marked current.
     */
    @JvmStatic
    fun shiChenList(ymd: String, isToday: Boolean): List<TimeAvoidData> {
        val (year, month, day) = ymd.split("-").map { it.toInt() }
        val nowZhiIndex = LunarUtil.getTimeZhiIndex(SimpleDateFormat("HH:mm").format(Date()))
        // lunar-java gives 13 hours, the early and the late 子; the late one is left out.
        return Solar.fromYmd(year, month, day).lunar.times.take(12).map {
            TimeAvoidData(
                solarTime = ymd,
                tianZhi = it.ganZhi,
                time = "\n${it.minHm}-${it.maxHm}\n",
                jiXiong = it.tianShenLuck,
                isCurrentTime = isToday && it.zhiIndex == nowZhiIndex
            )
        }
    }
}
