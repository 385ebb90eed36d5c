/*
 * Puts the almanac tab into a bare host activity under Robolectric and checks what it shows
 * against the lunar library's own values for the same day. The single test runs one chain of
 * clicks, and the fragment keeps its shown date from step to step, so every assertion depends on
 * the clicks before it. The chain goes through today on open, one day back and forward with the
 * arrows, then back to today. It then makes a solar pick and a lunar pick in the date dialog, and
 * ends with the two buttons that start other screens.
 */
package com.ralberex.calendar.ui.tab

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.core.view.children
import com.nlf.calendar.Solar
import com.ralberex.calendar.base.BaseActivity
import com.ralberex.calendar.ui.details.AlmanacModernActivity
import com.ralberex.calendar.ui.details.CompassActivity
import com.ralberex.calendar.ui.tab.adapter.AlmanacTimeAdapter
import com.ralberex.luckcalendar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.time.LocalDate

/** The almanac tab in a host activity: the day's sections, day steps, the date picker, modern text and compass. */
@RunWith(RobolectricTestRunner::class)
class AlmanacFragmentTest {
    /**
     * Fetched on each use; the test runs posted work with idle() and lets virtual time pass with
     * idleFor().
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Searches depth-first in child order, so the pickers come back in layout order; the dialog
     * steps take the first three as year, month and day.
     */
    private fun wheels(root: View): List<NumberPicker> = when (root) {
        is NumberPicker -> listOf(root)
        is ViewGroup -> root.children.flatMap { wheels(it) }.toList()
        else -> emptyList()
    }

    /**
     * Matches the header's unpadded form, e.g. 2024-02-10 gives 2024年2月10日.
     */
    private fun title(date: LocalDate) = "${date.year}年${date.monthValue}月${date.dayOfMonth}日"

    @Test
    fun showsTheChosenDayFromArrowsTodayAndThePicker() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val fragment = AlmanacFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs work the fragment posted while attaching, so the texts below are filled in before
        // they are read.
        looper.idle()
        val b = fragment.binding
        val today = LocalDate.now()
        val lunar = Solar.fromYmd(today.year, today.monthValue, today.dayOfMonth).lunar
        assertEquals(title(today), b.tvTitleDate.text.toString())
        assertEquals(lunar.monthInChinese + "月" + lunar.dayInChinese, b.tvAlmanac.text.toString())
        assertEquals("冲${lunar.dayChong} 煞${lunar.daySha}", b.tvChongsha.text.toString())
        // This reference is read once. The count after the left arrow reads the same reference, so
        // it sees the change only if the fragment alters the entries of this list in place.
        val hours = (b.rvAlmanacShichen.adapter as AlmanacTimeAdapter).almanacList
        // When the shown day is today, exactly one hour entry is marked as the current one.
        assertEquals(1, hours.count { it.isCurrentTime == true })

        b.ivToLeft.performClick()
        val yesterday = Solar.fromYmd(today.year, today.monthValue, today.dayOfMonth).next(-1).lunar
        assertEquals(title(today.minusDays(1)), b.tvTitleDate.text.toString())
        assertEquals(yesterday.monthInChinese + "月" + yesterday.dayInChinese, b.tvAlmanac.text.toString())
        // The suitable items are joined by spaces and also end with one, e.g. two items give "A B
        // ".
        assertEquals(yesterday.dayYi.joinToString(" ", postfix = " "), b.tvCalenderSuitable.text.toString())
        assertEquals(0, hours.count { it.isCurrentTime == true })
        b.ivToRight.performClick()
        // The clock moves a virtual second before the second right-arrow click, so a minimum click
        // interval of up to a second still lets it through. The date then goes from yesterday to
        // today to tomorrow.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        b.ivToRight.performClick()
        assertEquals(title(today.plusDays(1)), b.tvTitleDate.text.toString())
        b.ivCurrentDate.performClick()
        assertEquals(title(today), b.tvTitleDate.text.toString())

        // the picker: 2024-02-10 on the 公历 tab, then 正月十五 on the 农历 tab
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Opens the date dialog. The first three pickers are its year, month and day wheels on the
        // solar tab.
        b.tvTitleDate.performClick()
        var (year, month, day) = wheels(content)
        year.value = 2024
        month.value = 2
        day.value = 10
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("2024年2月10日", b.tvTitleDate.text.toString())
        // For 2024-02-10 the header shows the year, month and day stems, the zodiac animal,
        // Saturday and week 6; only the start of the text is compared.
        assertTrue(b.tvCalenderDay.text.startsWith("甲辰年 丙寅月 甲辰日 [属龙] 周六 第6周"))
        assertEquals("冲戌 煞南", b.tvChongsha.text.toString())

        // A virtual second passes before the title is clicked again, for the same reason as the
        // arrows above.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        b.tvTitleDate.performClick()
        // On the lunar tab the day wheel opens on 1, because 2024-02-10 is the first day of 正月.
        // Day 15 of 正月 falls fourteen days later, on 2024-02-24.
        activity.findViewById<View>(R.id.tv_nongli).performClick()
        day = wheels(content)[2]
        assertEquals(1, day.value)
        day.value = 15
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("2024年2月24日", b.tvTitleDate.text.toString())
        assertEquals("正月十五", b.tvAlmanac.text.toString())
        // After a confirm the dialog is gone, so its confirm button can no longer be found in the
        // window.
        assertEquals(null, activity.findViewById(R.id.tv_confirm))

        b.tvAlmanacModern.performClick()
        assertEquals(AlmanacModernActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        b.llAlmanacCompass.performClick()
        // Ten virtual seconds pass before the compass start is read, so a start that is posted or
        // delayed within that span is still counted.
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals(CompassActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
