/*
 * Part of the backend stand-in (see BackendServer): the lucky-day list, computed with lunar-java,
 * the lunar library the calendar screens use.
 */
package backend

import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.WeekFields

internal object LuckyDays {
    /** Every day in [begin, end] whose 宜 list holds [keyword], as the JSON objects LuckyDayInfo reads. */
    fun find(keyword: String, begin: LocalDate, end: LocalDate, today: LocalDate): List<Map<String, String>> =
        generateSequence(begin) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }
            .map { it to Solar.fromYmd(it.year, it.monthValue, it.dayOfMonth).lunar }
            .filter { (_, lunar) -> keyword in lunar.dayYi }
            .map { (date, lunar) -> info(date, lunar, ChronoUnit.DAYS.between(today, date)) }
            .toList()

    private fun info(date: LocalDate, lunar: Lunar, days: Long) = mapOf(
        "solarCalendar" to date.toString(),
        "lunarCalendar" to "${lunar.monthInChinese}月${lunar.dayInChinese}",
        "week" to lunar.weekInChinese,
        "lunarBranch" to "${lunar.yearInGanZhi}年 ${lunar.monthInGanZhi}月 ${lunar.dayInGanZhi}日",
        "yearZodiac" to lunar.yearShengXiao,
        // weeks start on Monday, the one holding 1 January is week 1 (as the almanac screen counts)
        "thisYearWeek" to date.get(WeekFields.of(DayOfWeek.MONDAY, 1).weekOfYear()).toString(),
        "dutyGod" to lunar.dayTianShen,
        "constellation" to lunar.xiu + lunar.zheng + lunar.animal,
        "dutyStar" to lunar.zhiXing,
        "suitable" to lunar.dayYi.joinToString(" "),
        "avoid" to lunar.dayJi.joinToString(" "),
        "differenceDay" to when {
            days == 0L -> "今天"
            days > 0 -> "${days}天后"
            else -> "${-days}天前"
        },
    )
}
