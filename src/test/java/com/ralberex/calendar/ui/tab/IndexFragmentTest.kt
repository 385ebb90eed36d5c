/*
 * Puts the home tab into a bare host activity and checks its header, month calendar, event grid,
 * feed ad and ad-free countdown. AdManager is a shared singleton, so each test switches it on in
 * debug mode first and restores it afterwards; the reward test itself turns it off and back on.
 * host() adds the fragments in one transaction and idles the main looper so their first posted
 * work has run. The countdown checks depend on the looper's virtual clock, which idleFor moves
 * forward one second at a time or all at once.
 */
package com.ralberex.calendar.ui.tab

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.melsavan.adwrapper.AdManager
import com.nlf.calendar.Solar
import com.ralberex.calendar.base.BaseActivity
import com.ralberex.calendar.ui.details.LuckyDayActivity
import com.ralberex.calendar.ui.tab.adapter.CalendarItem2Adapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import settings.SettingsHolder
import java.time.Duration
import java.util.Calendar
import com.haibin.calendarview.Calendar as Day

/** The home tab in a host activity: header, month calendar, event grid, feed ad and the ad-free countdown. */
@RunWith(RobolectricTestRunner::class)
class IndexFragmentTest {
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Ads start enabled in every test; the reward test needs them on so it can see the reward
     * switch them off.
     */
    @Before
    fun adsOn() {
        AdManager.instance.enabled = true
        AdManager.instance.isDebug = true
    }

    /**
     * Leaves the singleton enabled and out of debug mode whatever a test changed.
     */
    @After
    fun adsReset() {
        AdManager.instance.enabled = true
        AdManager.instance.isDebug = false
    }

    /** A host activity with a new home tab (and [other] beside it). */
    private fun host(other: Fragment? = null): Pair<BaseActivity, IndexFragment> {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val fragment = IndexFragment()
        val transaction = activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment)
        // The extra fragment joins the same transaction, so both tabs are live together and
        // receive the same events.
        other?.let { transaction.add(android.R.id.content, it) }
        transaction.commitNow()
        looper.idle()
        return activity to fragment
    }

    /**
     * Finds the first TextView in depth-first order whose whole text equals [text], or null.
     * Calendar controls that have only a label are reached this way.
     */
    private fun find(root: View, text: String): View? = when (root) {
        is TextView -> root.takeIf { it.text.toString() == text }
        is ViewGroup -> root.children.firstNotNullOfOrNull { find(it, text) }
        else -> null
    }

    @Test
    fun theDayPickedOnTheCalendarReachesTheHeaderAndTodayComesBack() {
        val b = host().second.binding
        val now = Calendar.getInstance()
        val today = Solar.fromCalendar(now).lunar
        val header = b.layout1
        // Only the part up to 第 is compared, so the week number is not checked for today.
        assertTrue(header.tvCalenderDay.text.startsWith("${today.yearInGanZhi}年 ${today.monthInGanZhi}月 " +
            "${today.dayInGanZhi}日 [属${today.yearShengXiao}] 周${today.weekInChinese} 第"))
        assertEquals(today.monthInChinese + "月" + today.dayInChinese, header.tvCalenderTime.text.toString())
        assertEquals(today.dayYi.joinToString(" ", postfix = " "), header.tvCalenderSuitable.text.toString())
        assertEquals(today.dayJi.joinToString(" ", postfix = " "), header.tvCalenderAvoid.text.toString())
        assertEquals("今日", b.tvLunar.text.toString())

        // the month title opens the year's months: two years back, February, then the 10th
        b.tvMonthDay.performClick()
        // In year view the title shows the year and the lunar label is hidden.
        assertEquals(now.get(Calendar.YEAR).toString(), b.tvMonthDay.text.toString())
        assertFalse(b.tvLunar.isVisible)
        // Each ‹ click steps the year view back one year; e.g. when the current year is 2026 it
        // clicks twice to reach 2024.
        repeat(now.get(Calendar.YEAR) - 2024) { find(b.calendarView, "‹")!!.performClick() }
        find(b.calendarView, "2月")!!.performClick()
        // Day cells are found by a tag equal to the library's Calendar value for that date.
        b.calendarView.findViewWithTag<View>(Day(2024, 2, 10)).performClick()
        assertEquals("2月10日", b.tvMonthDay.text.toString())
        assertEquals("2024", b.tvYear.text.toString())
        // 2024-02-10 is 正月初一, so the lunar label shows the month 正月 and the header shows 正月初一.
        assertEquals("正月", b.tvLunar.text.toString())
        assertTrue(b.tvLunar.isVisible)
        assertEquals("甲辰年 丙寅月 甲辰日 [属龙] 周六 第6周", header.tvCalenderDay.text.toString())
        assertEquals("正月初一", header.tvCalenderTime.text.toString())
        val picked = Solar.fromYmd(2024, 2, 10).lunar
        assertEquals(picked.dayYi.joinToString(" ", postfix = " "), header.tvCalenderSuitable.text.toString())

        // This image returns the calendar to today, and both the title and the header follow.
        b.imageView.performClick()
        assertEquals("${now.get(Calendar.MONTH) + 1}月${now.get(Calendar.DAY_OF_MONTH)}日", b.tvMonthDay.text.toString())
        assertEquals(today.monthInChinese + "月" + today.dayInChinese, header.tvCalenderTime.text.toString())

        // an upward drag shrinks the calendar to a week; the month title then expands it
        val t = SystemClock.uptimeMillis()
        // A press at y=400 followed by a move to y=200 within 50 ms is a 200-pixel upward drag,
        // which collapses the month to a single week.
        b.calendarLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 400f, 0))
        b.calendarLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100f, 200f, 0))
        assertFalse(b.calendarLayout.isExpand())
        // A virtual second passes before the title click, so a minimum click interval of up to a
        // second still lets it through. In week view that click expands the calendar again and
        // shows the lunar label.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        b.tvMonthDay.performClick()
        assertTrue(b.calendarLayout.isExpand())
        assertTrue(b.tvLunar.isVisible)
    }

    @Test
    fun eventGridAndTitleOpenTheLuckyDaysOfTheirEvent() {
        val (activity, fragment) = host()
        val grid = fragment.binding.layout2.rvLucky
        // The grid holds six events in this order, so child 1 is 祈福.
        assertEquals(listOf("嫁娶", "祈福", "破土", "开市", "出行", "交易"), (grid.adapter as CalendarItem2Adapter).items)
        // A RecyclerView creates its child rows only once it is measured and laid out, so the test
        // lays it out at a fixed size before clicking a row.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1000)
        grid.getChildAt(1).performClick()
        var started = shadowOf(activity).nextStartedActivity
        assertEquals(LuckyDayActivity::class.java.name, started.component!!.className)
        assertEquals("祈福", started.getStringExtra("eventName"))
        // The section title opens the first event in the list, 嫁娶.
        fragment.binding.layout2.titleText.performClick()
        started = shadowOf(activity).nextStartedActivity
        assertEquals("嫁娶", started.getStringExtra("eventName"))
    }

    @Test
    fun rewardGivesTenAdFreeMinutesCountedDownAndRestoredWithTheView() {
        val almanac = AlmanacFragment()
        val b = host(almanac).second.binding
        // While ads are on, the almanac's ad label has a right-hand (index 2) compound drawable.
        assertNotNull(almanac.binding.tvAlmanacAd.compoundDrawables[2])
        assertTrue(b.feedContainerIndex.childCount > 0)
        assertTrue(b.shapeTextView.isVisible)

        b.shapeTextView.performClick()
        val settings = SettingsHolder.instance
        // the placeholder reward ad runs a few seconds, then the reward arrives
        repeat(100) { if (!settings.isAdFree()) looper.idleFor(Duration.ofMillis(100)) }
        assertTrue(settings.isAdFree())
        // The reward switches AdManager off. The feed container and the almanac's ad icon both go
        // away from this single event.
        assertFalse(AdManager.instance.enabled)
        // one event tells both tabs
        assertFalse(b.feedContainerIndex.isVisible)
        assertNull(almanac.binding.tvAlmanacAd.compoundDrawables[2])
        // The reward lasts 600 seconds, which is ten minutes.
        assertEquals("剩余: 600 秒", b.shapeTextView.text.toString())
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("剩余: 599 秒", b.shapeTextView.text.toString())
        // getAdStartTime holds the seconds still left, which is 599 after one virtual second.
        assertEquals(599L, settings.getAdStartTime())

        // Moving time past the end finishes the countdown. The label returns to 免广告 and ads, the
        // feed and the almanac's icon come back.
        looper.idleFor(Duration.ofSeconds(600))
        assertEquals("免广告", b.shapeTextView.text.toString())
        assertFalse(settings.isAdFree())
        assertTrue(AdManager.instance.enabled)
        assertTrue(b.feedContainerIndex.isVisible)
        assertNotNull(almanac.binding.tvAlmanacAd.compoundDrawables[2])

        // a view made while ad-free goes on counting from the seconds left
        settings.prefs.putBoolean("isAvoidAd", true)
        settings.prefs.setAdFreeSeconds(120)
        val again = host().second.binding
        assertEquals("剩余: 120 秒", again.shapeTextView.text.toString())
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("剩余: 119 秒", again.shapeTextView.text.toString())
    }
}
