/*
 * Shows a Chinese almanac for one day: a title date, a ganzhi date line with zodiac sign, weekday
 * and week of the year, the suitable and avoid lists, lunar details, and a horizontal list of time
 * periods. The mutable currentDate field is the shared state. The previous-day, next-day and today
 * handlers each change it and then call refreshTitleDate, refreshAlmanacInfo and refreshLunarInfo
 * in that order. onViewReady wires the list, the click handlers and a pulsing compass animation,
 * and onLazyLoad does the first fill. The ad icon beside tvAlmanacAd is set once at view creation
 * and then follows AvoidAdEvent.
 */
package com.ralberex.calendar.ui.tab

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import anim.PulseInterpolator

import app.ui.action.DispatchCallback
import app.calendar.listener.PickerSetupListener

import almanac.CalendarTextUtils

import com.ralberex.calendar.base.BaseActivity
import com.ralberex.calendar.base.LazyV2Fragment
import com.ralberex.calendar.databinding.FragmentAlmanacBinding
import com.ralberex.calendar.ui.details.AlmanacModernActivity
import com.ralberex.calendar.ui.details.CompassActivity
import com.ralberex.calendar.ui.tab.adapter.AlmanacTimeAdapter
import com.ralberex.luckcalendar.R
import com.drake.channel.receiveEvent
import com.gyf.immersionbar.ImmersionBar
import com.umeng.analytics.MobclickAgent

import common.AppConfig
import common.NumberUtils
import util.click

import app.util.DateFieldUtils

import event.AvoidAdEvent

import lunar.LunarCalendar
import lunar.SolarCalendar

import lunarutil.LunarConstants
import lunarutil.SolarDateUtils

import com.bigkoo.pickerview.view.TimePickerView
import com.bigkoo.pickerview.configure.PickerOptions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@SuppressLint("SetTextI18n")
class AlmanacFragment : LazyV2Fragment<FragmentAlmanacBinding>() {

    /**
     * The day on display. refreshTitleDate and refreshLunarInfo read this field, but
     * refreshAlmanacInfo takes its date as an argument, so callers pass currentDate to keep all
     * three sections on the same day.
     */
    var currentDate = Date()

    /**
     * Resolved once, on first use in either onViewReady or the AvoidAdEvent handler, and reused
     * afterwards.
     */
    private val adDrawable by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_ad_almanac_red, null)
    }

    /**
     * Starts with an empty list. refreshLunarInfo fills its almanacList in place. The lazy
     * initializer calls requireContext, so its first access in onViewReady must come after the
     * fragment is attached.
     */
    private val timeAdapter by lazy {
        AlmanacTimeAdapter(requireContext(), ArrayList())
    }

    /**
     * 时间选择器
     */
    lateinit var picker: TimePickerView

    /*
        设置顶部时间
     */
    fun refreshTitleDate() {
        val year = DateFieldUtils.getYear(currentDate)
        val month = DateFieldUtils.getMonth(currentDate)
        val day = DateFieldUtils.getDay(currentDate)
        // Joins the year, month and day values with the Chinese unit characters, giving text of
        // the form Y年M月D日.
        binding.tvTitleDate.text = year + "年" + month + "月" + day + "日"
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAlmanacBinding {
        return FragmentAlmanacBinding.inflate(inflater, container, false)
    }

    /**
     * The title and lunar sections use currentDate, while the almanac section is given a fresh
     * Date() for the current moment.
     */
    override fun onLazyLoad() {
        refreshTitleDate()
        refreshAlmanacInfo(Date())
        refreshLunarInfo()
    }

    override fun onViewReady() {
        // A horizontal orientation makes the time-period list scroll sideways.
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        binding.rvAlmanacShichen.layoutManager = linearLayoutManager
        binding.rvAlmanacShichen.adapter = timeAdapter

        binding.tvAlmanacModern.click {
            MobclickAgent.onEvent(requireContext(), "event_click_modern")
            val context = requireContext()
            context.startActivity(Intent(context, AlmanacModernActivity::class.java))
        }
        // Ad icon state at view creation; later changes arrive through AvoidAdEvent in
        // initEvent.
        if (AppConfig.showAd) {
            binding.tvAlmanacAd.setCompoundDrawablesWithIntrinsicBounds(null, null, adDrawable, null)
        } else {
            binding.tvAlmanacAd.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        // Calendar.add with DATE rolls across month and year boundaries, so stepping back from the
        // first of a month lands on the last day of the previous month.
        binding.ivToLeft.click {
            val calendar = Calendar.getInstance()
            calendar.time = currentDate
            calendar.add(Calendar.DATE, -1)
            currentDate = calendar.time
            refreshTitleDate()
            refreshAlmanacInfo(currentDate)
            refreshLunarInfo()
        }

        binding.ivToRight.click {
            val calendar = Calendar.getInstance()
            calendar.time = currentDate
            calendar.add(Calendar.DATE, +1)
            currentDate = calendar.time
            refreshTitleDate()
            refreshAlmanacInfo(currentDate)
            refreshLunarInfo()
        }

        // A new picker is built on each tap and stored in the lateinit picker, so reading picker
        // before the first tap throws.
        binding.tvTitleDate.click {
            val selectedDate = Calendar.getInstance()
            selectedDate.time = currentDate
            picker = TimePickerView(PickerOptions().also {
                it.timeSelectListener = DispatchCallback(1, this@AlmanacFragment)
                it.dividerColor = resources.getColor(R.color.calender_fragment_picker_divider_color)
                // Only the year, month and day wheels are enabled, and the three time wheels are
                // off.
                it.type = booleanArrayOf(true, true, true, false, false, false)
                it.context = activity
                it.textColorCenter = resources.getColor(R.color.calender_fragment_picker_center_text_color)
                it.textColorOut = resources.getColor(R.color.calender_fragment_picker_out_text_color)
                it.textSizeContent = 20
                it.lineSpacingMultiplier = 3f
                it.customListener = PickerSetupListener(0, this@AlmanacFragment)
                it.layoutRes = R.layout.pickerview_custom_lunar
                // The picker opens on the year, month and day taken from currentDate.
                it.date = DateFieldUtils.buildDate(
                    DateFieldUtils.getYear(currentDate), DateFieldUtils.getMonth(currentDate),
                    DateFieldUtils.getDay(currentDate)
                )
                // The cast is to a non-null ViewGroup, so it throws if the fragment has no
                // activity at this point.
                it.decorView = activity?.window?.decorView?.findViewById<View>(android.R.id.content) as ViewGroup
            }).also {
                it.show()
            }
        }

        binding.ivCurrentDate.click {
            currentDate = Date()
            refreshTitleDate()
            refreshAlmanacInfo(currentDate)
            refreshLunarInfo()
        }

        // Both callbacks given to showRewardAd start CompassActivity, so the compass opens
        // whichever callback runs.
        binding.llAlmanacCompass.click {
            MobclickAgent.onEvent(requireContext(), "event_click_direction")
            (requireActivity() as BaseActivity).showRewardAd({
                startActivity(
                    Intent(
                        requireContext(),
                        CompassActivity::class.java
                    )
                )
            }, {
                startActivity(
                    Intent(
                        requireContext(),
                        CompassActivity::class.java
                    )
                )
            })
        }

        // Scales the compass frame from 80% to 100% on both axes. The two child animators repeat
        // forever, and the set runs them together with a 1000 ms duration and the pulse
        // interpolator.
        val animatorX = ObjectAnimator.ofFloat(binding.flCompass, "scaleX", 0.8f, 1.0f)
        val animatorY = ObjectAnimator.ofFloat(binding.flCompass, "scaleY", 0.8f, 1.0f)
        animatorX.repeatCount = ObjectAnimator.INFINITE
        animatorY.repeatCount = ObjectAnimator.INFINITE
        val animatorSet = AnimatorSet()
        animatorSet.run {
            setDuration(1000L)
            interpolator = PulseInterpolator()
            playTogether(animatorX, animatorY)
            start()
        }
    }

    /**
     * Each suitable or avoid item is followed by one space, so the texts end with a trailing
     * space. An empty list leaves the field blank.
     */
    fun refreshAlmanacInfo(date: Date) {
        //设置日期信息
        //黄历信息
        val calendar = LunarCalendar(date)
        val suit = calendar.suitableList
        val suitBuffer = StringBuffer()
        suit.forEach {
            suitBuffer.append(it)
            suitBuffer.append(" ")
        }
        //避
        val avoid = calendar.avoidList
        val avoidBuffer = StringBuffer()
        avoid.forEach {
            avoidBuffer.append(it)
            avoidBuffer.append(" ")
        }
        val dateBuffer = StringBuffer()
        dateBuffer.append(calendar.yearInGanZhi + "年" + " ")
            .append(calendar.monthInGanZhi + "月" + " ")
            .append(calendar.dayInGanZhi + "日" + " ")
            .append("[属" + LunarConstants.ZODIAC[calendar.yearZhiIndex + 1] + "]" + " ")
            .append("周${calendar.weekInChinese}" + " ")
        val solarCalendar = SolarCalendar(date)
        // week of the year, counted from the weekday of January 1st
        val year = solarCalendar.year
        // Turns the weekday of January 1st into how many days of the first week come before it. A
        // value of 0 gives -1 and wraps to 6.
        var firstWeekDay = SolarCalendar.fromYearMonth(year, 1).week - 1
        if (firstWeekDay < 0) {
            firstWeekDay += 7
        }
        // Week number is ceil((dayOfYear + firstWeekDay) / 7). For example, with firstWeekDay 3,
        // day 4 gives ceil(7/7) = 1 and day 5 gives ceil(8/7) = 2.
        val currentWeekInYear = Math.ceil(
            (SolarDateUtils.dayOfYear(year, solarCalendar.month, solarCalendar.day) + firstWeekDay) / 7.0
        ).toInt()
        dateBuffer.append("第${currentWeekInYear}周")
        binding.tvCalenderDay.text = dateBuffer
        binding.tvAlmanac.text = "${calendar.monthInChinese}月${calendar.dayInChinese}"
        binding.tvCalenderSuitable.text = suitBuffer
        binding.tvCalenderAvoid.text = avoidBuffer
    }

    /**
     * Works only from currentDate and takes no argument.
     */
    fun refreshLunarInfo() {
        val lunar = LunarCalendar(currentDate)
        // Adds 2697 to the lunar year and writes the sum as text through NumberUtils.
        binding.tvHuangdi.text = "黄帝纪元${NumberUtils.toText(lunar.year + 2697)}年"
        // NAYIN is looked up by the day's ganzhi text itself, not by an index.
        binding.tvWuxing.text = LunarConstants.NAYIN[lunar.dayInGanZhi]
        binding.tvZhishen.text = lunar.dayZhiShen
        binding.tvChongsha.text =
            "冲${LunarConstants.CHONG[lunar.dayZhiIndex]} 煞${LunarConstants.SHA[LunarConstants.BRANCH[lunar.dayZhiIndex + 1]]}"
        binding.tvXingXiu.text =
            lunar.xiu + CalendarTextUtils.xiuText(lunar.xiu) + LunarConstants.XIU_LUCK[lunar.xiu]
        // TAI_SHEN is read at the position of the day's ganzhi as returned by indexOfGanZhi.
        binding.tvTaishen.text = LunarConstants.TAI_SHEN[LunarConstants.indexOfGanZhi(lunar.dayInGanZhi)]

        // Lays the five direction texts out two per line, then one on the last line.
        val spiritSpan = StringBuffer()
            .append("喜神" + lunar.dayPositionXiDesc).append(" ")
            .append("福神" + lunar.dayPositionFuDesc).append("\n")
            .append("阳贵" + lunar.dayPositionYangGuiDesc).append(" ")
            .append("阴贵" + lunar.dayPositionYinGuiDesc).append("\n")
            .append("财神" + lunar.dayPositionCaiDesc)
        binding.tvJishen.text = spiritSpan
        // Adding 12 keeps the difference non-negative before the modulo, and adding 1 moves the
        // index into 1..12. For example, day index 2 and month index 5 give (2 - 5 + 12) % 12 + 1
        // = 10.
        val shiStr = LunarConstants.SHIER_SHEN[(lunar.dayZhiIndex - lunar.monthZhiIndex + 12) % 12 + 1]
        binding.tvShiershen.text = "${shiStr}日"

        val yiBuffer = StringBuffer()
        val yilist = lunar.dayYiQu
        // Puts two items per line: even positions are followed by a space, odd positions by a
        // newline. Five items give lines of 2, 2 and 1.
        yilist.forEachIndexed { index, s ->
            yiBuffer.append(s)
            if (index % 2 == 1) {
                yiBuffer.append("\n")
            } else {
                yiBuffer.append(" ")
            }
        }
        binding.tvYiqu.text = yiBuffer
        val pengZuGan = LunarConstants.PENGZU_GAN[lunar.dayGanIndex + 1]
        val pengZuZhi = LunarConstants.PENGZU_ZHI[lunar.dayZhiIndex + 1]
        val pengZuText = StringBuffer()
        // Only the first eight characters are shown, split into two groups of four. A text shorter
        // than eight characters is skipped entirely.
        if (pengZuGan.length >= 8) {
            pengZuText.append(pengZuGan.substring(0, 4))
            pengZuText.append(" ")
            pengZuText.append(pengZuGan.substring(4, 8))
            pengZuText.append("\n")
        }
        if (pengZuZhi.length >= 8) {
            pengZuText.append(pengZuZhi.substring(0, 4))
            pengZuText.append(" ")
            pengZuText.append(pengZuZhi.substring(4, 8))
        }
        binding.tvPenzu.text = pengZuText
        val jiBuffer = StringBuffer()
        val jilist = lunar.dayXiongShen
        // Uses the same two-per-line layout as the suitable-directions list above.
        jilist.forEachIndexed { index, s ->
            jiBuffer.append(s)
            if (index % 2 == 1) {
                jiBuffer.append("\n")
            } else {
                jiBuffer.append(" ")
            }
        }
        binding.tvXiongshen.text = jiBuffer
        val solarCalendar = lunar.solar
        val solarToday = solarCalendar.toYmd()
        // This local value shadows the currentDate field. It holds the system's current date as
        // yyyy-MM-dd text.
        val currentDate = SimpleDateFormat("yyyy-MM-dd").format(Date()) //获取当前系统时间

        // Compared as strings, so the flag is true only when the displayed day's toYmd text
        // matches this text exactly.
        val is_same_day = (solarToday == currentDate)
        val shichenList =
            CalendarTextUtils.shiChenList(solarCalendar.toYmd(), is_same_day)
        // The adapter's own list is cleared and refilled in place, and notifyDataSetChanged then
        // rebinds every row.
        this.timeAdapter.almanacList.also {
            it.clear()
            it.addAll(shichenList)
            this.timeAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume: content is drawn under the status bar, the status bar gets
        // light icons on the red color, and rlTool is pushed down by the bar's height.
        ImmersionBar.with(this).apply {
            fitsSystemWindows(false)
            statusBarDarkFont(false)
            statusBarColor(R.color.color_CE2C1F)
            // use rl_tool as the title bar view
            titleBarMarginTop(binding.rlTool)
            init()
        }
    }

    override fun initEvent() {
        // When avoidAd is true the ad icon is removed, and otherwise the cached adDrawable is
        // shown at the end of tvAlmanacAd.
        receiveEvent<AvoidAdEvent> {
            if (it.avoidAd) {
                binding.tvAlmanacAd.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                binding.tvAlmanacAd.setCompoundDrawablesWithIntrinsicBounds(null, null, adDrawable, null)
            }
        }
    }
}
