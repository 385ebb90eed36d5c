/*
 * Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView, not served by the
 * registries here): a panel with the options' custom layout over a row of NumberPicker wheels, shown at
 * the bottom of the options' view group; lunar mode through lunar-java. [setSelectingStart] is not the
 * library's: the lucky-day range screen keeps there which bound of its range is being picked.
 */
package com.bigkoo.pickerview.view

import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.nlf.calendar.Lunar
import com.nlf.calendar.LunarMonth
import com.nlf.calendar.LunarYear
import com.nlf.calendar.Solar
import com.nlf.calendar.util.LunarUtil
import com.nlf.calendar.util.SolarUtil
import com.bigkoo.pickerview.configure.PickerOptions
import java.util.Calendar

/**
 * Date picker built from [options]: [show] puts it on screen, [returnData] hands the picked date to
 * the options' listener and [dismiss] takes it away.
 */
class TimePickerView(private val options: PickerOptions) {

    private val context = options.context ?: options.decorView!!.context

    /** Year, month, day, hour, minute and second wheels. */
    private val wheels = List(6) { NumberPicker(context) }

    /** Dims the screen behind the panel and takes its touches. */
    private val overlay = FrameLayout(context)

    /** The months of the lunar year on the year wheel, while in lunar mode. */
    private var lunarMonths: List<LunarMonth> = emptyList()

    private var lunarMode = false

    /** Which bound of a begin/end range is being picked; set by the range screen's tabs. */
    @JvmField
    var selectingStart = true

    init {
        val panel = LinearLayout(context)
        panel.orientation = LinearLayout.VERTICAL
        panel.setBackgroundColor(Color.WHITE)
        panel.isClickable = true
        val custom = LayoutInflater.from(context).inflate(options.layoutRes, panel, false)
        panel.addView(custom)
        val row = LinearLayout(context)
        wheels.forEachIndexed { index, wheel ->
            wheel.visibility = if (options.type[index]) View.VISIBLE else View.GONE
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.textColor = options.textColorCenter
                wheel.textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, options.textSizeContent.toFloat(), context.resources.displayMetrics
                )
            }
            row.addView(wheel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        // A new year or month changes the months of a lunar year and the days of the month.
        wheels[0].setOnValueChangedListener { _, _, _ -> setDate(wheels[0].value, monthNumber(), wheels[2].value) }
        wheels[1].setOnValueChangedListener { _, _, _ -> setDate(wheels[0].value, monthNumber(), wheels[2].value) }
        panel.addView(row)
        overlay.setBackgroundColor(0x60000000)
        overlay.isClickable = true
        overlay.addView(panel, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
        ))
        val start = options.date ?: Calendar.getInstance()
        wheels[0].minValue = 1900
        wheels[0].maxValue = 2100
        setDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH))
        wheels[3].fill(0, 23, null, start.get(Calendar.HOUR_OF_DAY))
        wheels[4].fill(0, 59, null, start.get(Calendar.MINUTE))
        wheels[5].fill(0, 59, null, start.get(Calendar.SECOND))
        options.customListener?.customLayout(custom)
    }

    /** Shows the picker over the options' view group. */
    fun show() {
        if (overlay.parent == null) {
            options.decorView!!.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /** Takes the picker off the screen. */
    fun dismiss() {
        (overlay.parent as? ViewGroup)?.removeView(overlay)
    }

    /** Hands the picked solar date and time to the options' listener. */
    fun returnData() {
        val solar = pickedSolar()
        val picked = Calendar.getInstance()
        picked.set(solar.year, solar.month - 1, solar.day, wheels[3].value, wheels[4].value, wheels[5].value)
        picked.set(Calendar.MILLISECOND, 0)
        options.timeSelectListener?.onTimeSelect(picked.time)
    }

    /** Switches the year, month and day wheels between solar and lunar, keeping the picked day. */
    fun setLunarCalendar(lunar: Boolean) {
        if (lunar == lunarMode) return
        val solar = pickedSolar()
        lunarMode = lunar
        if (lunar) {
            val day = solar.lunar
            setDate(day.year, day.month, day.day)
        } else {
            setDate(solar.year, solar.month, solar.day)
        }
    }

    fun setSelectingStart(start: Boolean) {
        selectingStart = start
    }

    /** The month on the month wheel: 1..12, or in lunar mode the lunar month (negative when leap). */
    private fun monthNumber() = if (lunarMode) lunarMonths[wheels[1].value - 1].month else wheels[1].value

    private fun pickedSolar(): Solar = if (lunarMode) {
        Lunar.fromYmd(wheels[0].value, monthNumber(), wheels[2].value).solar
    } else {
        Solar.fromYmd(wheels[0].value, wheels[1].value, wheels[2].value)
    }

    /** Puts the year, month and day wheels on [year]-[month]-[day] of the current calendar. */
    private fun setDate(year: Int, month: Int, day: Int) {
        wheels[0].value = year
        if (lunarMode) {
            lunarMonths = LunarYear.fromYear(year).monthsInYear
            val names = lunarMonths.map { (if (it.isLeap) "闰" else "") + LunarUtil.MONTH[Math.abs(it.month)] + "月" }
            // A leap month missing from the new year falls back to the plain month of that number.
            val index = lunarMonths.indexOfFirst { it.month == month }
                .takeIf { it >= 0 } ?: lunarMonths.indexOfFirst { it.month == Math.abs(month) }
            wheels[1].fill(1, lunarMonths.size, names.toTypedArray(), index + 1)
            val days = lunarMonths[index].dayCount
            wheels[2].fill(1, days, LunarUtil.DAY.copyOfRange(1, days + 1), day)
        } else {
            wheels[1].fill(1, 12, null, month)
            wheels[2].fill(1, SolarUtil.getDaysOfMonth(year, month), null, day)
        }
    }

    /** Sets the wheel's range and labels, then its value, kept inside the range. */
    private fun NumberPicker.fill(min: Int, max: Int, labels: Array<String>?, pick: Int) {
        displayedValues = null
        minValue = min
        maxValue = max
        displayedValues = labels
        value = pick.coerceIn(min, max)
    }
}
