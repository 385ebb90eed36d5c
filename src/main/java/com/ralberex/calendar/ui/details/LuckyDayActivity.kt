/*
 * Lists days suited to one event between a start date and an end date, which begin as now and
 * three months from now. onCreate reads the event name and wires clicks to handler classes that
 * receive this activity. It also fills the solar and lunar date labels, asks ReportViewModel for
 * results, and observes luckyDaysLiveData through LuckyListResultHandler. The companion functions
 * take the activity as a parameter, so those handlers can update the day count or open the date
 * picker. eventName, beginDate and endDate are the shared state that loadLuckyDays sends, so they
 * must be set before it is called.
 */
package com.ralberex.calendar.ui.details

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import app.calendar.listener.LuckyDayPickerSetupListener
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.functions.NoOpFunction
import app.listeners.CloseClickHandler
import app.listeners.DatePickedListener
import app.listeners.EndDateClickHandler
import app.listeners.FilterPopupHandler
import app.listeners.LuckyItemClickListener
import app.listeners.LuckyListResultHandler
import app.listeners.StartDateClickHandler
import app.listeners.WeekendFilterHandler
import text.SpanUtils
import app.util.DateFieldUtils
import com.ralberex.calendar.base.BaseBindingActivity
import com.ralberex.calendar.bean.LuckyDayInfo
import com.ralberex.calendar.databinding.ActivityLuckyDayBinding
import com.ralberex.calendar.http.viewmodel.ReportViewModel
import com.ralberex.calendar.ui.details.adapter.CalendarLuckyDayAdapter
import com.ralberex.luckcalendar.R
import com.gyf.immersionbar.ImmersionBar
import com.umeng.analytics.MobclickAgent
import util.ClickUtils
import lunar.LunarCalendar
import span.ColorSpan
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.TimePickerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class LuckyDayActivity :
    BaseBindingActivity<ActivityLuckyDayBinding>(ActivityLuckyDayBinding::inflate) {

    /**
     * Set only by showDatePicker, and each call replaces it; reading it before any picker has
     * opened throws UninitializedPropertyAccessException.
     */
    lateinit var picker: TimePickerView

    var pickerShown = false

    /**
     * Assigned at the start of onCreate, before showEventDetails and loadLuckyDays read it.
     */
    lateinit var eventName: String

    var luckyDayInfos = ArrayList<LuckyDayInfo>()

    /**
     * Starts with an empty list and is created on first access, when onCreate attaches it to the
     * RecyclerView.
     */
    val adapter by lazy {
        CalendarLuckyDayAdapter(this, arrayListOf())
    }

    // 开始日期
    var beginDate: Date = Date()

    // 结束日期
    var endDate: Date = Date()

    /**
     * Loaded on first access with no theme applied, since the theme argument is null; the same
     * holds for activeDrawable.
     */
    val defaultDrawable by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_select_day_default, null)
    }

    val activeDrawable by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_select_day_active, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.color_CE2C1F)
            statusBarDarkFont(false)
            init()
        }

        // A missing extra gives an empty name, so the title shows empty brackets and no branch in
        // showEventDetails matches.
        eventName = intent.getStringExtra("eventName") ?: ""

        val calBefore = Calendar.getInstance()

        // Cloned so that adding months leaves calBefore unchanged; Calendar.add clamps the day, so
        // a start on the 31st whose third following month has 30 days ends on the 30th.
        val calEnd = (calBefore.clone() as Calendar)
        calEnd.add(Calendar.MONTH, 3)
        endDate = calEnd.time// 三个月后的日期

        ClickUtils.setOnClick(binding.ivBack, CloseClickHandler(this))
        ClickUtils.setOnClick(binding.clStartDate, StartDateClickHandler(this))
        ClickUtils.setOnClick(binding.clEndDate, EndDateClickHandler(this))
        binding.tvLuckyDay.text = "良辰吉日($eventName)"
        showEventDetails()
        ClickUtils.setOnClick(binding.tvLuckyDay, FilterPopupHandler(this))
        ClickUtils.setOnClick(binding.tvSelectHandle, WeekendFilterHandler(this))
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        binding.rvLuckyDay.layoutManager = manager
        binding.rvLuckyDay.adapter = adapter

        // The lunar label is built from LunarCalendar's weekInChinese, monthInChinese and dayInChinese, as "周" + week + "
        // " + month + "月" + day + "日".
        val startLunar = LunarCalendar(beginDate).run {
            StringBuffer().append("周" + weekInChinese + " ").append(monthInChinese + "月")
                .append(dayInChinese + "日")
        }

        // format receives epoch milliseconds as a Long, which DateFormat accepts as a Number; the
        // label reads four-digit year, month and day joined by dots, in the default locale.
        binding.tvStartSolar.text = SimpleDateFormat("yyyy.MM.dd").format(
            beginDate.time
        )
        binding.tvStartLunar.text = startLunar

        // Built the same way as startLunar, but from endDate.
        val endLunar = LunarCalendar(endDate).run {
            StringBuffer().append("周" + weekInChinese + " ").append(monthInChinese + "月")
                .append(dayInChinese + "日")
        }

        binding.tvEndSolar.text = SimpleDateFormat("yyyy.MM.dd").format(
            endDate.time
        )
        binding.tvEndLunar.text = endLunar
        showInterstitialAd(NoOpFunction)
        // The observer is registered after this request; LiveData keeps its latest value and
        // passes it to an observer once the activity is active, so a result that arrives first is
        // still delivered.
        loadLuckyDays()
        // Item clicks go to LuckyItemClickListener, which receives this activity.
        adapter.clickListener = LuckyItemClickListener(this)
        reportViewModel.luckyDaysLiveData.observe(this, LuckyListResultHandler(this)::invoke)
    }

    companion object {
        @JvmStatic
        fun showLuckyDayCount(
            activity: LuckyDayActivity,
            size: Int,
            eventName: String
        ) {
            // For size 5 and event 嫁娶, the text is "近期宜嫁娶的日子共有5天", with only "5" in color_FF4949.
            val tempText = "近期宜" + eventName + "的日子共有"
            val spanString = SpanUtils.appendSpan(
                tempText,
                size.toString(),
                ColorSpan(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_FF4949
                    )
                )
            )
            // The trailing "天" gets no span, so it keeps the default text colour.
            activity.binding.tvLuckyCount.text = SpanUtils.appendSpan(spanString, "天", null)
        }

        // 显示时间选择器
        @JvmStatic
        fun showDatePicker(
            activity: LuckyDayActivity,
            isStartDate: Boolean,
            date: Date
        ) {
            // Picked dates go to DatePickedListener, which is told whether the start date or the
            // end date is being edited.
            val options = PickerOptions().apply {
                context = activity
                timeSelectListener = DatePickedListener(activity, isStartDate)
                dividerColor =
                    activity.resources.getColor(R.color.calender_fragment_picker_divider_color)
                // Year, month and day wheels are shown; hour, minute and second are hidden.
                type = booleanArrayOf(true, true, true, false, false, false)
                textColorCenter = activity.resources.getColor(R.color.calender_fragment_picker_center_text_color)
                textColorOut =
                    activity.resources.getColor(R.color.calender_fragment_picker_out_text_color)
                textSizeContent = 20
                lineSpacingMultiplier = 3f

                layoutRes = R.layout.pickerview_custom_lunar
                customListener =
                    LuckyDayPickerSetupListener(2, activity)
            }

            options.apply {
                // The initial selection is built from only the year, month and day fields of date.
                this.date = DateFieldUtils.buildDate(
                    DateFieldUtils.getYear(
                        date
                    ),
                    DateFieldUtils.getMonth(date),
                    DateFieldUtils.getDay(date)
                )
                // The picker view is added to the activity's content view.
                decorView = activity.window?.decorView?.findViewById<View>(android.R.id.content) as ViewGroup
            }.let {
                TimePickerView(it)
            }.run {
                // Stored on the activity, replacing any earlier picker, before it is shown.
                activity.picker = this
                show()
                // The picker opens on its start tab; the end date's picker switches to the end tab.
                if (!isStartDate) activity.findViewById<View>(R.id.tv_nongli).performClick()
            }
        }
    }

    /**
     * Activity-scoped ViewModel, created on first access and kept across configuration changes;
     * onCreate first touches it through loadLuckyDays.
     */
    val reportViewModel by viewModels<ReportViewModel>()

    /**
     * Sends keyword, beginDate and endDate in "yyyy-MM-dd" form. Results arrive through
     * luckyDaysLiveData.
     */
    fun loadLuckyDays() {
        // Reads eventName, beginDate and endDate at call time, so a handler that changes the dates
        // must update those fields before calling this again.
        val map = hashMapOf<String, Any>()
        map["keyword"] = eventName
        map["beginDate"] = SimpleDateFormat("yyyy-MM-dd").format(
            beginDate.time
        )
        map["endDate"] = SimpleDateFormat("yyyy-MM-dd").format(
            endDate.time
        )

        reportViewModel.getLuckyDays(parameters = map)
    }

    @SuppressLint("SetTextI18n")
    fun showEventDetails() {
        with(binding) {
            tvLuckyDay.text = "良辰吉日($eventName)"
            val typeText = "宜$eventName"
            tvLuckyType.text = typeText

            // Each known name logs its own analytics event and sets a description; any other name
            // leaves tvLuckyDesc as it was.
            when (eventName) {
                "交易" -> {
                    MobclickAgent.onEvent(this@LuckyDayActivity, "event_click_jiaoyi")
                    tvLuckyDesc.text =
                        "交易:订立各种契约互相买卖之事，古时候做买卖都要写字据的，如买方有房契，买地有地契，把自己的权利通过契约这种方式歇下来就叫做立券。"
                }
                "开市" -> {
                    MobclickAgent.onEvent(this@LuckyDayActivity, "event_click_kaishi")
                    tvLuckyDesc.text = "开市:开业之意。商店行号开张做生意。同'开幕礼'、'开工’。包括:年头初开始营业或开工等事:新设店铺商行或新厂开幕等事。"
                }
                "嫁娶" -> {
                    MobclickAgent.onEvent(this@LuckyDayActivity, "event_click_jiaqu")
                    tvLuckyDesc.text = "嫁娶:男娶女嫁，举行结婚大典的吉日。"
                }
                "祈福" -> {
                    MobclickAgent.onEvent(this@LuckyDayActivity, "event_click_qifu")
                    tvLuckyDesc.text = "祈福:祈求神明降幅或设醮还愿之事。"
                }
                "出行" -> {
                    MobclickAgent.onEvent(this@LuckyDayActivity, "event_click_chuxing")
                    tvLuckyDesc.text = "出行:外出旅行，观光游览。"
                }
                "破土" -> {
                    MobclickAgent.onEvent(this@LuckyDayActivity, "event_click_potu")
                    tvLuckyDesc.text = "破土:指阳宅(即住房)之建造于修理。"
                }
            }
        }
    }
}
