/*
 * Drives the calendar home tab: it builds almanac texts for a day, shows a grid of event names
 * that open LuckyDayActivity, and controls the ad button and the feed ad container. onViewReady
 * wires the calendar view to this fragment and sets the year field, and onLazyLoad fills the event
 * grid and the day texts for the current date. Each later date selection goes through
 * onCalendarSelect into updateHeader, which rewrites the header, suitable and avoid rows. The
 * countdown timer started in onViewReady is kept in countDownTimer and cancelled in onDestroy, and
 * AvoidAdEvent messages received in initEvent show or hide the feed ad container.
 */
package com.ralberex.calendar.ui.tab

import android.annotation.SuppressLint
import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.haibin.calendarview.Calendar as CalendarDay

import callback.ItemClickCallback

import com.ralberex.calendar.base.BaseActivity
import com.ralberex.calendar.base.LazyV2Fragment
import com.ralberex.calendar.databinding.FragmentIndexBinding
import com.ralberex.calendar.ui.details.LuckyDayActivity
import com.ralberex.calendar.ui.tab.adapter.CalendarItem2Adapter
import com.ralberex.luckcalendar.R
import com.drake.channel.receiveEvent
import com.gyf.immersionbar.ktx.immersionBar
import com.haibin.calendarview.CalendarView
import com.umeng.analytics.MobclickAgent

import event.AvoidAdEvent

import java.util.Calendar
import java.util.Date

import kotlin.math.ceil

import lunar.LunarCalendar
import lunar.SolarCalendar

import lunarutil.LunarConstants
import lunarutil.SolarDateUtils

import settings.SettingsHolder

import app.calendar.listener.AdCountDownTimer

import common.AppConfig
import util.click

class IndexFragment : LazyV2Fragment<FragmentIndexBinding>(), CalendarView.OnCalendarSelectListener,
    CalendarView.OnYearChangeListener {

    /**
     * The adapter is only built on first access because requireContext() throws while the fragment
     * is not attached.
     */
    private val adapterLazy = lazy { CalendarItem2Adapter(requireContext(), arrayListOf()) }

    @SuppressLint("SetTextI18n")
    override fun onLazyLoad() {
        // 创建信息流广告
        (requireActivity() as BaseActivity).showFeedAd(binding.feedContainerIndex)

        // The title opens the same screen as a grid item, with the fixed event name "嫁娶" under the
        // "eventName" extra.
        binding.layout2.titleText.click {
            val context = requireContext()
            val intent = Intent(context, LuckyDayActivity::class.java)
            intent.putExtra("eventName", "嫁娶")
            context.startActivity(intent)
        }


        // 回到今天
        val clickListener = TodayClickListener(binding)
        // TodayClickListener is a plain (ImageView) -> Unit function object, so it can be passed
        // to click directly.
        binding.imageView.click(clickListener)

        //初始化事件列表
        val manager = GridLayoutManager(requireContext(), 3).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.layout2.rvLucky.layoutManager = manager
        binding.layout2.rvLucky.adapter = adapterLazy.value

        // Built from the current moment, so the time branch appended below also depends on the
        // current hour.
        val lunar = LunarCalendar(Date())
        val dayView = binding.layout1.tvCalenderDay

        // Each LunarConstants table here is read with the index plus one, while the CHONG and
        // CHONG_GAN lookups further down use the plain index.
        val str = StringBuilder()
            .append(lunar)
            .append(" ")
            .append(lunar.getYearInGanZhi()).append("(")
            .append(LunarConstants.ZODIAC[lunar.yearZhiIndex + 1])
            .append(")年 ")
            .append(lunar.getMonthInGanZhi()).append("(")
            .append(LunarConstants.ZODIAC[lunar.monthZhiIndex + 1])
            .append(")月 ")
            .append(lunar.getDayInGanZhi()).append("(")
            .append(LunarConstants.ZODIAC[lunar.dayZhiIndex + 1])
            .append(")日 ")
            .append(LunarConstants.BRANCH[lunar.timeZhiIndex + 1]).append("(")
            .append(LunarConstants.ZODIAC[lunar.timeZhiIndex + 1])
            .append(")时").append(" 纳音[")
            .append(LunarConstants.NAYIN[lunar.getYearInGanZhi()]).append(" ")
            .append(LunarConstants.NAYIN[lunar.getMonthInGanZhi()]).append(" ")
            .append(LunarConstants.NAYIN[lunar.getDayInGanZhi()]).append(" ")
            .append(LunarConstants.NAYIN[lunar.getTimeGan() + LunarConstants.BRANCH[lunar.timeZhiIndex + 1]])
            .append("] 星期").append(lunar.getWeekInChinese())

        //农历节日(传统节日)
        val festivalList = ArrayList<String>()
        // The key has the form month-day, for example "8-15" for lunar month 8, day 15; a missing
        // key gives null and nothing is added.
        val festival = LunarConstants.FESTIVAL[lunar.month.toString() + "-" + lunar.day]
        if (festival != null) {
            festivalList.add(festival)
        }
        // The absolute value is compared, so a negative month value of 12 also passes. "除夕" is
        // added only when the next solar day falls in another lunar year, which makes today the
        // last day of that lunar year.
        if (Math.abs(lunar.month) == 12 && lunar.day >= 29) {
            val calendar = lunar.solar.plusDays(1)
            val nextLunar = LunarCalendar(calendar)
            if (lunar.year != nextLunar.year) {
                festivalList.add("除夕")
            }
        }
        for (value in festivalList) {
            str.append(" (").append(value).append(")")
        }
        //其它节日
        val otherFestivals = ArrayList<String>()
        // A missing key falls back to an empty list, so addAll always gets a non-null value.
        otherFestivals.addAll(LunarConstants.OTHER_FESTIVAL[lunar.month.toString() + "-" + lunar.day] ?: listOf())
        val solar = lunar.solar
        val qingMing = lunar.jieQiTable["清明"]
        // The !! throws if jieQiTable has no "清明" entry. The day one day before that date gets
        // "寒食节".
        if (solar.toYmd() == qingMing!!.plusDays(-1).toYmd()) {
            otherFestivals.add("寒食节")
        }
        val liChun = lunar.jieQiTable["立春"]
        // Offset trace: a dayGanIndex of 7 gives 4 - 7 = -3, which becomes 7 after adding 10, then
        // 47 after adding 40, so "春社" falls 47 days after "立春".
        var springSheOffset = 4 - LunarCalendar(liChun!!).dayGanIndex
        springSheOffset = if (springSheOffset < 0) springSheOffset + 10 else springSheOffset
        springSheOffset += 40
        val springSheDay = liChun.plusDays(springSheOffset)
        if (solar.toYmd() == springSheDay.toYmd()) {
            otherFestivals.add("春社")
        }
        val liQiu = lunar.jieQiTable["立秋"]
        // Same calculation as for "春社" above, starting from "立秋" instead of "立春".
        var autumnSheOffset = 4 - LunarCalendar(liQiu!!).dayGanIndex
        autumnSheOffset = if (autumnSheOffset < 0) autumnSheOffset + 10 else autumnSheOffset
        autumnSheOffset += 40
        val autumnSheDay = liQiu.plusDays(autumnSheOffset)
        if (solar.toYmd() == autumnSheDay.toYmd()) {
            otherFestivals.add("秋社")
        }
        for (value in otherFestivals) {
            str.append(" (").append(value).append(")")
        }
        //二十四节气等
        var jieQi = ""
        // Only the first entry matching today's solar year, month and day is used. Keys not listed
        // in the when block are shown as they are.
        for ((key, value) in lunar.jieQiTable) {
            if (value.year == solar.year && value.month == solar.month && value.day == solar.day) {
                jieQi = when (key) {
                    "DONG_ZHI" -> "冬至"
                    "DA_HAN" -> "大寒"
                    "XIAO_HAN" -> "小寒"
                    "LI_CHUN" -> "立春"
                    "DA_XUE" -> "大雪"
                    "YU_SHUI" -> "雨水"
                    "JING_ZHE" -> "惊蛰"
                    else -> key
                }
                break
            }
        }
        if (jieQi.isNotEmpty()) {
            str.append(" [").append(jieQi).append("]")
        }
        str.append(" ")

        str.append(LunarConstants.XIU_PALACE[lunar.getXiu()]).append("方")
            .append(LunarConstants.PALACE_BEAST[LunarConstants.XIU_PALACE[lunar.getXiu()]])
            .append(" 星宿[").append(lunar.getXiu())
            .append(LunarConstants.XIU_ELEMENT[lunar.getXiu()])
            .append(LunarConstants.XIU_ANIMAL[lunar.getXiu()]).append("](")
            .append(LunarConstants.XIU_LUCK[lunar.getXiu()]).append(") ")
            .append("彭祖百忌[").append(LunarConstants.PENGZU_GAN[lunar.dayGanIndex + 1])
            .append(" ").append(LunarConstants.PENGZU_ZHI[lunar.dayZhiIndex + 1])
            .append("] ").append("喜神方位[")
            .append(LunarConstants.POSITION_XI[lunar.dayGanIndex + 1]).append("](")
            .append(lunar.getDayPositionXiDesc()).append(") ").append("阳贵神方位[")
            .append(LunarConstants.POSITION_YANG_GUI[lunar.dayGanIndex + 1]).append("](")
            .append(lunar.getDayPositionYangGuiDesc()).append(") ").append("阴贵神方位[")
            .append(LunarConstants.POSITION_YIN_GUI[lunar.dayGanIndex + 1]).append("](")
            .append(lunar.getDayPositionYinGuiDesc()).append(") ").append("福神方位[")
            .append(LunarConstants.POSITION_FU[lunar.dayGanIndex + 1]).append("](")
            .append(lunar.getDayPositionFuDesc()).append(") ").append("财神方位[")
            .append(LunarConstants.POSITION_CAI[lunar.dayGanIndex + 1]).append("](")
            .append(lunar.getDayPositionCaiDesc()).append(") ").append("冲[")
        // 相冲地支对应的生肖
        val chong = LunarConstants.CHONG[lunar.dayZhiIndex]
        // Stays empty when no BRANCH entry equals chong, and then no zodiac is appended.
        var chongZodiac = ""
        // BRANCH must have at least 13 entries for this loop.
        for (index in 0 until 13) {
            if (LunarConstants.BRANCH[index] == chong) {
                chongZodiac = LunarConstants.ZODIAC[index]
                break
            }
        }
        str.append("(").append(LunarConstants.CHONG_GAN[lunar.dayGanIndex])
            .append(LunarConstants.CHONG[lunar.dayZhiIndex]).append(")")
            .append(chongZodiac)
            .append("] ").append("煞[")
            .append(LunarConstants.SHA[LunarConstants.BRANCH[lunar.dayZhiIndex + 1]])
            .append("]")
        // The whole almanac line is one text; each festival, solar term and direction is wrapped
        // in the brackets appended above.
        dayView.text = str.toString()

        // updateHeader sets this same view again with the same format.
        binding.layout1.tvCalenderTime.text = "${lunar.getMonthInChinese()}月${lunar.getDayInChinese()}"

        //事件内容
        val list = listOf("嫁娶", "祈福", "破土", "开市", "出行", "交易")
        adapterLazy.value.updateData(list)
        // The cast to String throws ClassCastException if the adapter ever passes other item data.
        adapterLazy.value.itemClickListener = object : ItemClickCallback {
            override fun onItemClick(itemData: Any) {
                val context = requireContext()
                val intent = Intent(context, LuckyDayActivity::class.java)
                intent.putExtra("eventName", itemData as String)
                context.startActivity(intent)
            }
        }

        // 初始化
        val today = Date()
        // Fills the header and the suitable and avoid rows for today. Later date selections call
        // updateHeader again through onCalendarSelect().
        updateHeader(today)

    }


    /**
     * Can be called for any date. It replaces the texts of tvCalenderDay, tvCalenderTime,
     * tvCalenderSuitable and tvCalenderAvoid.
     */
    @SuppressLint("SetTextI18n")
    fun updateHeader(date: Date) {
        val lunar = LunarCalendar(date)
        //事件内容
        val eventList = lunar.getSuitableList()
        // Every item is followed by a space, so the text ends with a trailing space, and an empty
        // list gives an empty text.
        val eventStringBuilder = StringBuffer()
        for (item in eventList) {
            eventStringBuilder.append(item)
                .append(" ")
        }
        //避让
        val avoidList = lunar.getAvoidList()
        val avoidStringBuilder = StringBuffer()
        for (item in avoidList) {
            avoidStringBuilder.append(item)
                .append(" ")
        }
        //头部信息
        val headerStringBuilder = StringBuffer()
        headerStringBuilder.append("${lunar.getYearInGanZhi()}年 ")
            .append("${lunar.getMonthInGanZhi()}月 ")
            .append("${lunar.getDayInGanZhi()}日 ")
            .append("[属${LunarConstants.ZODIAC[lunar.yearZhiIndex + 1]}] ")
            .append("周${lunar.getWeekInChinese()} ")
        val solarCalendar = SolarCalendar(date)
        val firstDay = SolarCalendar.fromYearMonth(solarCalendar.year, 1)
        // The week value for January 1 is reduced by one and wrapped into 0 to 6 when negative, to
        // get the offset of that first day.
        val weekOfyear = firstDay.getWeek() - 1
        val offset = if (weekOfyear < 0) weekOfyear + 7 else weekOfyear
        // Week trace: an offset of 2 and day 10 of the year give ceil((10 + 2) / 7.0) = 2, shown
        // as "第2周".
        headerStringBuilder.append("第${ceil(((SolarDateUtils.dayOfYear(solarCalendar.year, solarCalendar.month, solarCalendar.day) + offset) / 7.0)).toInt()}周")
        binding.layout1.tvCalenderDay.text = headerStringBuilder
        binding.layout1.tvCalenderTime.text = "${lunar.getMonthInChinese()}月${lunar.getDayInChinese()}"
        binding.layout1.tvCalenderSuitable.text = eventStringBuilder
        binding.layout1.tvCalenderAvoid.text = avoidStringBuilder
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentIndexBinding {
        // The view is inflated without being attached to container, as the fragment manager
        // attaches it.
        return FragmentIndexBinding.bind(inflater.inflate(R.layout.fragment_index, container, false))
    }

    override fun onCalendarOutOfRange(calendar: CalendarDay?) {
    }

    @SuppressLint("SetTextI18n")
    override fun onViewReady() {
        //广告
        if (SettingsHolder.instance.isAdFree()) {
            // In ad-free mode the button loses all its compound drawables before the countdown
            // starts.
            binding.shapeTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            val settingsProvider = SettingsHolder.instance
            val startTime = settingsProvider.getAdStartTime()
            // The stored start time is multiplied by 1000 to get milliseconds; a null value gives
            // a zero-length countdown. The timer is kept so onDestroy can cancel it.
            countDownTimer = AdCountDownTimer((startTime ?: 0L) * 1000, this).start()
        }

        // The button shows only in debug builds or in ad-free mode.
        binding.shapeTextView.isVisible =
            AppConfig.isDebug || SettingsHolder.instance.isAdFree()
        binding.shapeTextView.click {
            // An analytics event is logged before the reward ad is requested with an IndexAdSetup
            // for this fragment.
            MobclickAgent.onEvent(requireContext(), "event_click_avoid_ad")
            (requireActivity() as BaseActivity).showRewardAd(IndexAdSetup(this@IndexFragment))
        }



        // 初始化自定义日历
        binding.tvMonthDay.click {
            // When isExpand() is false, only expand() is called. Otherwise the calendar switches to
            // the year view and the title shows the year.
            if (!binding.calendarLayout.isExpand()) {
                binding.calendarLayout.expand()
            } else {
                // 切换到年份选择
                // Passes the current year field, so year must already be set; onViewReady and
                // onCalendarSelect() ensure this.
                binding.calendarView.showYearSelectLayout(year)
                binding.tvLunar.visibility = View.GONE
                binding.tvYear.visibility = View.GONE
                // tvLunar and tvYear are hidden here and are shown again by onCalendarSelect() when a date is
                // selected.
                binding.tvMonthDay.text = year.toString()
            }
        }
        // This fragment handles both date selection and year change callbacks.
        binding.calendarView.setOnCalendarSelectListener(this)
        binding.calendarView.setOnYearChangeListener(this)
        binding.tvYear.text = binding.calendarView.curYear.toString()
        // Sets the year field before any tvMonthDay click can pass it to showYearSelectLayout.
        year = binding.calendarView.curYear
        binding.tvMonthDay
            .text = "${binding.calendarView.curMonth}月${binding.calendarView.curDay}日"

        // The calendar view's lunar text replaces this label on the next date selection.
        binding.tvLunar.text = "今日"


    }

    /**
     * Only set in ad-free mode; stays null otherwise.
     */
    var countDownTimer: CountDownTimer? = null
    override fun onResume() {
        super.onResume()
        // The status bar is styled again on every resume.
        immersionBar {
            fitsSystemWindows(false)
            statusBarDarkFont(false)
            statusBarColor(R.color.color_CE2C1F)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops callbacks to a destroyed fragment; clearing the field drops the
        // reference to the timer.
        countDownTimer?.cancel()
        countDownTimer = null
    }


    @SuppressLint("SetTextI18n")
    override fun onCalendarSelect(calendar: CalendarDay?, isClick: Boolean) {
        // The year and lunar labels hidden by the year picker are shown again even when calendar
        // is null.
        binding.tvLunar.visibility = View.VISIBLE
        binding.tvYear.visibility = View.VISIBLE
        if (calendar != null) {
            binding.tvMonthDay.text =
                "${calendar.month}月${calendar.day}日"
            binding.tvYear.text = calendar.year.toString()
            binding.tvLunar.text = calendar.lunar

            // Keeps the year field in step with the selection for the next year picker call.
            year = calendar.year
            val cal = Calendar.getInstance()
            cal.set(Calendar.YEAR, calendar.year)
            // Calendar.MONTH counts from zero, so a selected month 3 is stored as 2.
            cal.set(Calendar.MONTH, calendar.month - 1)
            cal.set(Calendar.DAY_OF_MONTH, calendar.day)
            // Hours, minutes and seconds keep the current time from Calendar.getInstance(); only
            // the date fields change.
            val date = Date(cal.timeInMillis)
            updateHeader(date)
        }
    }
    /**
     * Zero until onViewReady reads the calendar view's current year.
     */
    private var year = 0
    override fun onYearChange(year: Int) {
    }

    override fun initEvent() {
        // Each AvoidAdEvent sets the feed container's visibility from its avoidAd flag, hiding it
        // when the flag is true.
        receiveEvent<AvoidAdEvent> {
            //隐藏广告
            if (it.avoidAd) {
                binding.feedContainerIndex.visibility = View.GONE
            } else {
                binding.feedContainerIndex.visibility = View.VISIBLE
            }

        }
    }

    companion object {
        /** The fragment's binding, for the ad-free setup and countdown. */
        fun requireBinding(fragment: IndexFragment): FragmentIndexBinding = fragment.binding
    }
}
