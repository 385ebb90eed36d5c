/*
 * Stand-in for haibin CalendarView (com.haibin:calendarview; not served by the registries): a week bar
 * over a month of days, each with its lunar text. A tap selects a day, a sideways fling turns the month,
 * and the year layout lists the months of a year; the listeners get the day and the year as the
 * library gives them.
 */
package com.haibin.calendarview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.math.abs
import java.util.Calendar as JavaCalendar

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Gets the day selected by a tap ([isClick] true) or by a move of the calendar. */
    interface OnCalendarSelectListener {
        fun onCalendarOutOfRange(calendar: Calendar?)
        fun onCalendarSelect(calendar: Calendar?, isClick: Boolean)
    }

    /** Gets the year shown, when it changes. */
    interface OnYearChangeListener {
        fun onYearChange(year: Int)
    }

    private val today = JavaCalendar.getInstance()
    val curYear: Int get() = today.get(JavaCalendar.YEAR)
    val curMonth: Int get() = today.get(JavaCalendar.MONTH) + 1
    val curDay: Int get() = today.get(JavaCalendar.DAY_OF_MONTH)

    private var selectListener: OnCalendarSelectListener? = null
    private var yearListener: OnYearChangeListener? = null

    /** The selected day; the month shown is its month. */
    private var selectedCalendar = Calendar(curYear, curMonth, curDay)

    /** Shows only the week of the selected day (set by [CalendarLayout]). */
    internal var weekMode = false
        set(value) {
            field = value
            drawMonth()
        }

    private val monthLayout = LinearLayout(context)
    private val yearLayout = LinearLayout(context)
    private val yearTitle = TextView(context)
    private var yearShown = curYear
    private val cellHeight = (44 * resources.displayMetrics.density).toInt()

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (monthLayout.visibility != View.VISIBLE || abs(velocityX) <= abs(velocityY)) return false
            turnMonth(if (velocityX < 0) 1 else -1)
            return true
        }
    })

    init {
        orientation = VERTICAL
        monthLayout.orientation = VERTICAL
        yearLayout.orientation = VERTICAL
        yearLayout.visibility = View.GONE
        addView(monthLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(yearLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        yearTitle.gravity = Gravity.CENTER
        yearLayout.addView(row(listOf(
            cell("‹") { showYear(yearShown - 1) }, yearTitle, cell("›") { showYear(yearShown + 1) }
        )))
        for (r in 0 until 4) {
            yearLayout.addView(row((1..3).map { r * 3 + it }.map { month ->
                cell("${month}月") { select(firstOrToday(yearShown, month), false) }
            }))
        }
        drawMonth()
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        selectListener = listener
    }

    fun setOnYearChangeListener(listener: OnYearChangeListener?) {
        yearListener = listener
    }

    /** Shows today's month with today selected. */
    fun scrollToCurrent() = select(Calendar(curYear, curMonth, curDay), false)

    /** Shows the twelve months of [year] in place of the month; a tap on one shows it. */
    fun showYearSelectLayout(year: Int) {
        yearShown = year
        yearTitle.text = year.toString()
        monthLayout.visibility = View.GONE
        yearLayout.visibility = View.VISIBLE
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        gestures.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    private fun showYear(year: Int) {
        showYearSelectLayout(year)
        yearListener?.onYearChange(year)
    }

    private fun select(day: Calendar, isClick: Boolean) {
        val yearChanged = day.year != selectedCalendar.year
        selectedCalendar = day
        yearLayout.visibility = View.GONE
        monthLayout.visibility = View.VISIBLE
        drawMonth()
        if (yearChanged) yearListener?.onYearChange(day.year)
        selectListener?.onCalendarSelect(day, isClick)
    }

    private fun turnMonth(step: Int) {
        val month = JavaCalendar.getInstance()
        month.clear()
        month.set(selectedCalendar.year, selectedCalendar.month - 1 + step, 1)
        select(firstOrToday(month.get(JavaCalendar.YEAR), month.get(JavaCalendar.MONTH) + 1), false)
    }

    /** Today in today's month, else the month's first day. */
    private fun firstOrToday(year: Int, month: Int) =
        Calendar(year, month, if (year == curYear && month == curMonth) curDay else 1)

    /** The week bar, then the weeks (Sunday first) holding days of the selected month. */
    private fun drawMonth() {
        monthLayout.removeAllViews()
        monthLayout.addView(row(WEEK.map { cell(it) {} }))
        val shown = selectedCalendar
        val day = JavaCalendar.getInstance()
        day.clear()
        day.set(shown.year, shown.month - 1, 1)
        day.add(JavaCalendar.DAY_OF_MONTH, 1 - day.get(JavaCalendar.DAY_OF_WEEK))
        for (week in 0 until 6) {
            val days = List(7) {
                Calendar(day.get(JavaCalendar.YEAR), day.get(JavaCalendar.MONTH) + 1, day.get(JavaCalendar.DAY_OF_MONTH))
                    .also { day.add(JavaCalendar.DAY_OF_MONTH, 1) }
            }
            if (week > 0 && days[0].month != shown.month) break
            if (weekMode && shown !in days) continue
            monthLayout.addView(row(days.map { dayCell(it, shown) }))
        }
    }

    private fun dayCell(day: Calendar, shown: Calendar) = cell("${day.day}\n${day.lunar}") { select(day, true) }.apply {
        tag = day
        when {
            day == shown -> {
                setBackgroundColor(RED)
                setTextColor(Color.WHITE)
            }
            day.month != shown.month -> setTextColor(Color.LTGRAY)
            day.year == curYear && day.month == curMonth && day.day == curDay -> setTextColor(RED)
        }
    }

    private fun cell(text: String, onClick: () -> Unit) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        textSize = 13f
        setTextColor(Color.DKGRAY)
        setOnClickListener { onClick() }
    }

    private fun row(cells: List<View>) = LinearLayout(context).apply {
        cells.forEach { addView(it, LayoutParams(0, cellHeight, 1f)) }
    }

    private companion object {
        val WEEK = listOf("日", "一", "二", "三", "四", "五", "六")
        val RED = Color.parseColor("#CE2C1F")
    }
}
