/*
 * Opens AlmanacActivity for a fixed date and AlmanacModernActivity for today, then checks their
 * text against lunar-java's Solar and Lunar for the same day. It also checks that
 * CalendarTextUtils.shiChenList marks only today's current 时辰. A last check is that
 * AlmanacTimeAdapter sets a row's colour on every bind, so a reused row does not keep the mark.
 */
package com.ralberex.calendar.ui.details

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import almanac.CalendarTextUtils
import app.model.TimeAvoidData
import com.nlf.calendar.Solar
import com.ralberex.calendar.ui.tab.adapter.AlmanacTimeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date

/** The almanac detail and modern almanac screens, and the 时辰 rules they show. */
@RunWith(RobolectricTestRunner::class)
class AlmanacScreensTest {

    @Test
    fun almanacShowsTheDayAsLunarJavaComputesIt() {
        // dayType becomes the "宜…" title, and dayDate is the day shown, in yyyy-MM-dd form.
        val intent = Intent(RuntimeEnvironment.getApplication(), AlmanacActivity::class.java)
            .putExtra("dayType", "嫁娶").putExtra("dayDate", "2024-02-10")
        val activity = Robolectric.buildActivity(AlmanacActivity::class.java, intent).setup().get()
        val b = activity.binding
        // 2024-02-10 is 甲辰 day: its 冲 comes from the branch 辰 (戌), not from the stem 甲 (午)
        val lunar = Solar.fromYmd(2024, 2, 10).lunar
        assertEquals("宜嫁娶", b.tvTitleName.text.toString())
        assertEquals("正月初一", b.tvAlmanac.text.toString())
        // Only the start is compared; 2024-02-10 is a Saturday in week 6.
        assertTrue(b.tvCalenderDay.text.startsWith("甲辰年 丙寅月 甲辰日 [属龙] 周六 第6周"))
        // The shown lists end with a trailing space, hence the postfix.
        assertEquals(lunar.dayYi.joinToString(" ", postfix = " "), b.tvCalenderSuitable.text.toString())
        assertEquals(lunar.dayJi.joinToString(" ", postfix = " "), b.tvCalenderAvoid.text.toString())
        assertEquals("冲戌 煞${lunar.daySha}", b.tvChongsha.text.toString())
        // 2024 + 2697 = 4721, written in Chinese numerals.
        assertEquals("黄帝纪元四七二一年", b.tvHuangdi.text.toString())
        assertEquals(lunar.dayNaYin, b.tvWuxing.text.toString())
        assertEquals(lunar.dayTianShen, b.tvZhishen.text.toString())
        assertEquals(lunar.zhiXing + "日", b.tvShiershen.text.toString())
        assertEquals(lunar.dayPositionTai, b.tvTaishen.text.toString())
        assertEquals(lunar.xiu + lunar.zheng + lunar.animal + lunar.xiuLuck, b.tvXingXiu.text.toString())
        val hours = (b.rvAlmanacShichen.adapter as AlmanacTimeAdapter).almanacList
        assertEquals(12, hours.size)
        // The date is not today, so none of the 12 hours is marked current.
        assertTrue(hours.none { it.isCurrentTime == true })

        b.tvAlmanacModern.performClick()
        assertEquals(AlmanacModernActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // the compass card goes through the reward ad, then opens the compass
        b.llAlmanacCompass.performClick()
        // Ten seconds of looper time let the reward ad flow finish before the compass is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(CompassActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        b.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun modernAlmanacListsTodaysSections() {
        val activity = Robolectric.buildActivity(AlmanacModernActivity::class.java).setup().get()
        val list = activity.binding.listView
        // The list is measured and laid out by hand so that getChildAt(0) has a row to return.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val first = list.getChildAt(0)
        assertEquals("宜忌", first.findViewById<TextView>(com.ralberex.luckcalendar.R.id.tv_modern_title).text.toString())
        val suitable = first.findViewById<androidx.recyclerview.widget.RecyclerView>(com.ralberex.luckcalendar.R.id.rv_modern_suitable)
        assertEquals(Solar.fromCalendar(Calendar.getInstance()).lunar.dayYi.size, suitable.adapter!!.itemCount)
        // The modern almanac shows 9 sections.
        assertEquals(9, list.adapter!!.itemCount)
        activity.binding.imageView.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun onlyTodaysCurrentHourIsMarkedAndARecycledRowLosesTheMark() {
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        // With the flag true, exactly one hour of today is marked; with false, none is.
        val marked = CalendarTextUtils.shiChenList(today, true).filter { it.isCurrentTime == true }
        assertEquals(1, marked.size)
        // The marked hour's tianZhi ends with the earthly branch of the current hour.
        assertTrue(marked[0].tianZhi!!.endsWith(Solar.fromCalendar(Calendar.getInstance()).lunar.timeZhi))
        assertTrue(CalendarTextUtils.shiChenList(today, false).none { it.isCurrentTime == true })

        val adapter = AlmanacTimeAdapter(RuntimeEnvironment.getApplication(),
            arrayListOf(TimeAvoidData(isCurrentTime = true), TimeAvoidData(isCurrentTime = false)))
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)
        val text = holder.itemView as TextView
        assertEquals(Color.parseColor("#CE2C1F"), text.currentTextColor)
        // Rebinding the same holder to an unmarked row must switch the text from red back to grey.
        adapter.onBindViewHolder(holder, 1)
        assertEquals(Color.parseColor("#333333"), text.currentTextColor)
    }
}
