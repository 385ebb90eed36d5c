/*
 * Shows one day's almanac: onCreate reads a dayType label and a yyyy-MM-dd date from the intent,
 * builds a LunarCalendar and a SolarCalendar for that date, and fills the text views with the
 * ganzhi date, the week of the year, the suitable and avoid lists and day attributes looked up in
 * LunarConstants tables. A horizontal list of shichen entries is filled last from
 * CalendarTextUtils.shiChenList through AlmanacTimeAdapter. It also starts an endless pulse on the
 * compass and shows an interstitial ad. All work runs in onCreate, and the date must be parsed
 * before any lookup.
 */
package com.ralberex.calendar.ui.details

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import anim.PulseInterpolator
import com.ralberex.calendar.base.BaseBindingActivity
import com.ralberex.calendar.databinding.ActivityAlmanacBinding
import com.ralberex.calendar.ui.tab.adapter.AlmanacTimeAdapter
import com.ralberex.luckcalendar.R
import com.gyf.immersionbar.ImmersionBar
import app.functions.NoOpFunction
import almanac.CalendarTextUtils
import app.listeners.AlmanacCloseHandler
import app.listeners.AlmanacModernLauncher
import app.listeners.DirectionDescClickHandler
import lunar.LunarCalendar
import lunar.SolarCalendar
import lunarutil.LunarConstants
import lunarutil.SolarDateUtils
import common.AppConfig
import util.ClickUtils
import common.NumberUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.ceil

class AlmanacActivity :
    BaseBindingActivity<ActivityAlmanacBinding>(ActivityAlmanacBinding::inflate) {
    /**
     * The adapter starts with an empty list and is attached to the RecyclerView before it has
     * data, so the list stays empty until the end of onCreate fills it and calls
     * notifyDataSetChanged.
     */
    private val timeAdapterLazy: Lazy<AlmanacTimeAdapter> = lazy {
        AlmanacTimeAdapter(this, ArrayList())
    }
    private var dayType = ""
    /**
     * The current date is only a placeholder; onCreate replaces it with the parsed dayDate extra.
     */
    private var selectedDate: Date = Date()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val immersionBar: ImmersionBar = ImmersionBar.with(this)
        immersionBar.fitsSystemWindows(true)
        immersionBar.statusBarColor(R.color.color_CE2C1F)
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()

        // A missing extra becomes an empty string, so the title then reads just 宜.
        dayType = intent.getStringExtra("dayType").orEmpty()
        val dayDate = intent.getStringExtra("dayDate").orEmpty()

        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var date: Date? = null
        try {
            date = sdf.parse(dayDate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A parseable yyyy-MM-dd dayDate extra is a precondition: if parse throws, date stays null
        // and the !! throws a NullPointerException.
        selectedDate = date!!

        ClickUtils.setOnClick(binding.ivBack, AlmanacCloseHandler(this))
        // The red ad icon appears at the end of tvAlmanacAd only when AppConfig.showAd is set;
        // otherwise all its compound drawables are cleared.
        if (AppConfig.showAd) {
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_ad_almanac_red, null)
            binding.tvAlmanacAd.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        } else {
            binding.tvAlmanacAd.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        binding.rvAlmanacShichen.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.HORIZONTAL }
        binding.rvAlmanacShichen.adapter = timeAdapterLazy.value

        ClickUtils.setOnClick(binding.tvAlmanacModern, AlmanacModernLauncher(this))
        ClickUtils.setOnClick(binding.llAlmanacCompass, DirectionDescClickHandler(this))

        val scaleXAnimator = ObjectAnimator.ofFloat(binding.flCompass, "scaleX", 0.8f, 1.0f)
        val scaleYAnimator = ObjectAnimator.ofFloat(binding.flCompass, "scaleY", 0.8f, 1.0f)

        // AnimatorSet has no repeat setting of its own, so each child gets an infinite repeat
        // count; the set's duration and interpolator then apply to both children, so the X and Y
        // scale pulse from 0.8 to 1.0 together.
        scaleXAnimator.repeatCount = ValueAnimator.INFINITE
        scaleYAnimator.repeatCount = ValueAnimator.INFINITE

        val animatorSet = AnimatorSet()
        animatorSet.apply {
            duration = 1000
            interpolator = PulseInterpolator()
            playTogether(scaleXAnimator, scaleYAnimator)
            start()
        }

        showInterstitialAd(NoOpFunction)

        binding.tvTitleName.text = "宜$dayType"
        val lunarCalendar = LunarCalendar(selectedDate)
        val suitableText: StringBuffer = StringBuffer()
        for (suitable in lunarCalendar.suitableList) {
            suitableText.append(suitable).append(" ")
        }
        val avoidText: StringBuffer = StringBuffer()
        for (avoid in lunarCalendar.avoidList) {
            avoidText.append(avoid).append(" ")
        }

        val dateSb: StringBuffer = StringBuffer()
        // ZODIAC is read at yearZhiIndex + 1, one slot past the index itself.
        dateSb.append(lunarCalendar.yearInGanZhi)
            .append("年").append(" ")
            .append(lunarCalendar.monthInGanZhi)
            .append("月").append(" ")
            .append(lunarCalendar.dayInGanZhi)
            .append("日").append(" ").append("[")
            .append("属").append(
                LunarConstants.ZODIAC[
                        lunarCalendar.yearZhiIndex + 1]
            ).append("]").append(
                " "
            )
        val solarDate = SolarCalendar(selectedDate)
        val solarYear = solarDate.year
        // 本年第一天是星期几，用于计算第几周
        var firstDayOffset = SolarCalendar.fromYearMonth(solarYear, 1).week - 1
        // This wrap only changes a week value of 0, which gives -1 and then 6; for example, a week
        // value of 3 for January 1 gives an offset of 2.
        if (firstDayOffset < 0) {
            firstDayOffset += 7
        }
        // With an offset of 2, day 6 of the year gives ceil((6 + 2) / 7.0) = 2, so it counts as
        // week 2.
        val weekOfYear =
            ceil((SolarDateUtils.dayOfYear(solarYear, solarDate.month, solarDate.day) + firstDayOffset) / 7.0).toInt()
        dateSb.append("周").append(
            lunarCalendar.weekInChinese
        ).append(" ")
            .append("第").append(
                weekOfYear
            ).append("周")

        binding.tvCalenderDay.text = dateSb.toString()
        binding.tvAlmanac.text = lunarCalendar.monthInChinese + "月" + lunarCalendar.dayInChinese

        binding.tvCalenderSuitable.text = suitableText

        binding.tvCalenderAvoid.text = avoidText
        // 黄帝纪元年份
        val huangdiYear: Int = (lunarCalendar.year + 2697)
        binding.tvHuangdi.text = "黄帝纪元${NumberUtils.toText(huangdiYear)}年"
        // NAYIN is keyed by the ganzhi string of the day, not by an index.
        binding.tvWuxing.text = LunarConstants.NAYIN[lunarCalendar.dayInGanZhi]
        binding.tvZhishen.text = lunarCalendar.dayZhiShen
        val xiuName =
            lunarCalendar.xiu + CalendarTextUtils.xiuText(lunarCalendar.xiu)
        val xiuLuck = LunarConstants.XIU_LUCK[lunarCalendar.xiu]
        // CHONG is read at dayZhiIndex itself, while SHA is looked up by the branch name stored at
        // BRANCH[dayZhiIndex + 1].
        val chong =
            "冲${LunarConstants.CHONG[lunarCalendar.dayZhiIndex]} 煞${LunarConstants.SHA[LunarConstants.BRANCH[lunarCalendar.dayZhiIndex + 1]]}"
        binding.tvChongsha.text = chong
        binding.tvXingXiu.text = xiuName + xiuLuck

        binding.tvTaishen.text = LunarConstants.TAI_SHEN[LunarConstants.indexOfGanZhi(lunarCalendar.dayInGanZhi)]
        val sb: StringBuffer = StringBuffer()
        sb.append("喜神" + lunarCalendar.dayPositionXiDesc).append(" ")
            .append("福神" + lunarCalendar.dayPositionFuDesc).append("\n")
            .append("阳贵" + lunarCalendar.dayPositionYangGuiDesc).append(" ")
            .append("阴贵" + lunarCalendar.dayPositionYinGuiDesc).append("\n")
            .append("财神" + lunarCalendar.dayPositionCaiDesc)
        binding.tvJishen.text = sb.toString()
        var shierShenIndex: Int =
            lunarCalendar.dayZhiIndex - lunarCalendar.monthZhiIndex
        // This keeps the difference in 0..11; for example, day index 2 and month index 10 give -8,
        // then 4, and SHIER_SHEN is read at 5.
        if (shierShenIndex < 0) {
            shierShenIndex += 12
        }
        val shierShen: String = LunarConstants.SHIER_SHEN[shierShenIndex + 1]
        binding.tvShiershen.text = "${shierShen}日"

        val yiQuText: StringBuffer = StringBuffer()
        // Two items go on each line: a newline follows every odd index and a space follows every
        // even one, so a separator is always left at the end.
        for (i in 0 until lunarCalendar.dayYiQu.size) {
            yiQuText.append(lunarCalendar.dayYiQu[i])
            if (i % 2 == 1) {
                yiQuText.append("\n")
            } else {
                yiQuText.append(" ")
            }
        }
        binding.tvYiqu.text = yiQuText

        val pengZuGan = (LunarConstants.PENGZU_GAN[
                lunarCalendar.dayGanIndex + 1])
        val pengZuZhi = (LunarConstants.PENGZU_ZHI[
                lunarCalendar.dayZhiIndex + 1])
        val pengZuText = StringBuffer()
        // Each string is split into two 4-character halves; one shorter than 8 characters is left
        // out, and anything past the eighth character is dropped.
        if (pengZuGan.length >= 8) {
            pengZuText.append(pengZuGan.substring(0, 4)).append(" ")
            pengZuText.append(pengZuGan.substring(4, 8)).append("\n")
        }
        if (pengZuZhi.length >= 8) {
            pengZuText.append(pengZuZhi.substring(0, 4)).append(" ")
            pengZuText.append(pengZuZhi.substring(4, 8))
        }
        binding.tvPenzu.text = pengZuText

        val xiongShenText: StringBuffer = StringBuffer()
        for (i in 0 until lunarCalendar.dayXiongShen.size) {
            xiongShenText.append(lunarCalendar.dayXiongShen[i])
            if (i % 2 == 1) {
                xiongShenText.append("\n")
            } else {
                xiongShenText.append(" ")
            }
        }
        binding.tvXiongshen.text = xiongShenText

        // The second argument is true only when the selected day's toYmd() equals today formatted
        // as yyyy-MM-dd.
        val goodTimeList = CalendarTextUtils.shiChenList(
            lunarCalendar.solar.toYmd(),
            lunarCalendar.solar.toYmd() == SimpleDateFormat("yyyy-MM-dd").format(Date())
        )
        // Clearing before addAll replaces the old entries instead of appending to them, and
        // notifyDataSetChanged redraws the whole list.
        timeAdapterLazy.value.let {
            it.almanacList.clear()
            it.almanacList.addAll(goodTimeList)
            it.notifyDataSetChanged()
        }
    }

    companion object {
        val defaultIndex = 0
    }
}
