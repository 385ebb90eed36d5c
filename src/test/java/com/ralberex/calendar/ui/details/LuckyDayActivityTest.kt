/*
 * Robolectric tests drive LuckyDayActivity against BackendServer, which is started before and
 * stopped after each test, and check what the screen lists against days computed locally from
 * lunar-java's daily 宜 list. open builds the activity with the event extra and waits for the first
 * search. reload snapshots luckyDaysLiveData, runs an action, then pumps the main looper until a
 * new object arrives, so every step that starts a backend search goes through it. shown reads the
 * adapter's dates back for comparison. pick drives the date picker that a bound's row opens, and
 * find walks the view tree to reach popup entries.
 */
package com.ralberex.calendar.ui.details

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.view.children
import backend.BackendServer
import com.nlf.calendar.Solar
import com.ralberex.luckcalendar.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The lucky-day screen against the backend stand-in: range, search, pickers, event popup, weekend filter. */
@RunWith(RobolectricTestRunner::class)
class LuckyDayActivityTest {
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * Four-digit year, two-digit month and two-digit day joined by dots, the form the start and
     * end labels are compared in.
     */
    private val dots = DateTimeFormatter.ofPattern("yyyy.MM.dd")

    @Before
    fun startServer() = BackendServer.start(RuntimeEnvironment.getApplication())

    @After
    fun stopServer() = BackendServer.stop()

    /** The days in [from, to] whose 宜 holds [event], as lunar-java gives them. */
    private fun expected(event: String, from: LocalDate, to: LocalDate) =
        generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }
            .filter { event in Solar.fromYmd(it.year, it.monthValue, it.dayOfMonth).lunar.dayYi }.toList()

    /** Runs [action], then idles the main looper until the backend's answer to it is shown. */
    private fun reload(activity: LuckyDayActivity, action: () -> Unit = {}) {
        // The value is compared by identity below, so even an answer equal in content to the old
        // one ends the wait.
        val before = activity.reportViewModel.luckyDaysLiveData.value
        action()
        // The deadline uses the wall clock because the backend answers on its own thread. On
        // timeout the loop simply ends and the caller's assertions fail instead.
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.reportViewModel.luckyDaysLiveData.value === before && System.currentTimeMillis() < deadline) {
            looper.idle()
            // idle only runs tasks already queued on the main looper, so the sleep gives the
            // backend thread time to post its answer.
            Thread.sleep(10)
        }
        // One more pass runs the observers that were posted together with the new value.
        looper.idle()
    }

    private fun open(event: String): LuckyDayActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LuckyDayActivity::class.java).putExtra("eventName", event)
        // The empty action waits for the search the activity starts during setup.
        return Robolectric.buildActivity(LuckyDayActivity::class.java, intent).setup().get().also { reload(it) }
    }

    /**
     * LocalDate.parse uses ISO format, so each adapter entry's solarCalendar must be a yyyy-MM-dd
     * string.
     */
    private fun shown(activity: LuckyDayActivity) = activity.adapter.luckyDays.map { LocalDate.parse(it.solarCalendar) }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string
     * exactly, or null when none does.
     */
    private fun find(root: View, text: String): View? = when (root) {
        is TextView -> root.takeIf { it.text.toString() == text }
        is ViewGroup -> root.children.firstNotNullOfOrNull { find(it, text) }
        else -> null
    }

    /**
     * Collects every NumberPicker in depth-first tree order.
     */
    private fun wheels(root: View): List<NumberPicker> = when (root) {
        is NumberPicker -> listOf(root)
        is ViewGroup -> root.children.flatMap { wheels(it) }.toList()
        else -> emptyList()
    }

    /** Puts the open picker on [date] and confirms. */
    private fun pick(activity: LuckyDayActivity, date: LocalDate) {
        // Destructuring takes the first three pickers in tree order and throws if there are fewer,
        // so the layout must put year, month and day in that order.
        val (year, month, day) = wheels(activity.findViewById(android.R.id.content))
        year.value = date.year
        month.value = date.monthValue
        day.value = date.dayOfMonth
        // The confirm button is looked up from the activity, so the picker has to be inside the
        // activity's content tree.
        activity.findViewById<View>(R.id.tv_confirm).performClick()
    }

    @Test
    fun listsTheEventsDaysOverTheNextThreeMonthsAndOpensOne() {
        val activity = open("祈福")
        val b = activity.binding
        val today = LocalDate.now()
        val lunar = Solar.fromYmd(today.year, today.monthValue, today.dayOfMonth).lunar
        assertEquals("良辰吉日(祈福)", b.tvLuckyDay.text.toString())
        assertEquals("宜祈福", b.tvLuckyType.text.toString())
        assertTrue(b.tvLuckyDesc.text.startsWith("祈福:"))
        assertEquals(today.format(dots), b.tvStartSolar.text.toString())
        assertEquals("周${lunar.weekInChinese} ${lunar.monthInChinese}月${lunar.dayInChinese}日", b.tvStartLunar.text.toString())
        assertEquals(today.plusMonths(3).format(dots), b.tvEndSolar.text.toString())
        // Both ends are inclusive, matching the takeWhile in expected.
        val days = expected("祈福", today, today.plusMonths(3))
        assertEquals("近期宜祈福的日子共有${days.size}天", b.tvLuckyCount.text.toString())
        assertEquals(days, shown(activity))

        // The RecyclerView is measured and laid out by hand so that it creates row views to click.
        // A spec of 0 is UNSPECIFIED.
        b.rvLuckyDay.measure(0, 0)
        b.rvLuckyDay.layout(0, 0, 1080, 2000)
        // The first row belongs to days[0], which the started intent must carry.
        b.rvLuckyDay.getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AlmanacActivity::class.java.name, started.component!!.className)
        assertEquals(days[0].toString(), started.getStringExtra("dayDate"))
        assertEquals("祈福", started.getStringExtra("dayType"))
        b.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pickersRefuseAnInvertedRangeAndSwitchBounds() {
        val activity = open("出行")
        val b = activity.binding
        val today = LocalDate.now()
        val end = today.plusMonths(3)

        b.clStartDate.performClick()
        // A start a year past the end is refused: a toast is shown, the start label keeps today,
        // and the picker closes, so its confirm button is gone.
        pick(activity, end.plusYears(1))
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast())
        assertEquals(today.format(dots), b.tvStartSolar.text.toString())
        assertNull(activity.findViewById(R.id.tv_confirm))

        // the end date's picker opens on its end tab
        b.clEndDate.performClick()
        // tv_nongli being selected marks the end tab as the active one.
        assertTrue(activity.findViewById<TextView>(R.id.tv_nongli).isSelected)
        pick(activity, today.minusYears(1))
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast())
        assertEquals(end.format(dots), b.tvEndSolar.text.toString())

        // opened for the start, switched to the end inside the picker: the end moves and the list follows
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        b.clStartDate.performClick()
        activity.findViewById<View>(R.id.tv_nongli).performClick()
        // Going to the 1st before adding a month avoids month-end clamping: a 31st becomes the
        // 1st, then the next month's 1st, then its 15th. The result always lies after today and
        // within the default three-month end.
        val newEnd = today.withDayOfMonth(1).plusMonths(1).withDayOfMonth(15)
        // Changing a bound starts a new search, so the pick runs inside reload.
        reload(activity) { pick(activity, newEnd) }
        assertEquals(newEnd.format(dots), b.tvEndSolar.text.toString())
        assertEquals(today.format(dots), b.tvStartSolar.text.toString())
        assertEquals(expected("出行", today, newEnd), shown(activity))
    }

    @Test
    fun eventPopupReloadsAndTheWeekendFilterKeepsSaturdaysAndSundays() {
        val activity = open("嫁娶")
        val b = activity.binding
        val today = LocalDate.now()
        val weekend = { d: LocalDate -> d.dayOfWeek == DayOfWeek.SATURDAY || d.dayOfWeek == DayOfWeek.SUNDAY }

        // No reload is needed here: the assertions straight after the click show the weekend
        // filter acting on the loaded list without a backend call.
        b.tvSelectHandle.performClick()
        val all = expected("嫁娶", today, today.plusMonths(3))
        assertEquals(all.filter(weekend), shown(activity))
        // The count label follows the filtered list, not the full one.
        assertEquals("近期宜嫁娶的日子共有${all.count(weekend)}天", b.tvLuckyCount.text.toString())

        // a new event is searched with the filter still on
        b.tvLuckyDay.performClick()
        // find searches the whole content tree for the popup entry labelled with the new event,
        // and !! fails if the popup does not show it.
        reload(activity) { find(activity.findViewById(android.R.id.content), "开市")!!.performClick() }
        assertEquals("良辰吉日(开市)", b.tvLuckyDay.text.toString())
        assertEquals("宜开市", b.tvLuckyType.text.toString())
        assertTrue(b.tvLuckyDesc.text.startsWith("开市:"))
        val open = expected("开市", today, today.plusMonths(3))
        assertEquals(open.filter(weekend), shown(activity))

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        b.tvSelectHandle.performClick()
        // Turning the filter off restores the full list and count without another search.
        assertEquals(open, shown(activity))
        assertEquals("近期宜开市的日子共有${open.size}天", b.tvLuckyCount.text.toString())
    }
}
