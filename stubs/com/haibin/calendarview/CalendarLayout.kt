/*
 * Stand-in for haibin CalendarView's CalendarLayout (com.haibin:calendarview; not served by the
 * registries): the calendar over its content, one under the other. An upward drag shrinks the calendar
 * to the selected week; a downward drag (with the content at its top) or expand() shows the month again.
 */
package com.haibin.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.LinearLayout

class CalendarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var expanded = true
    private var downY = 0f
    private val slop = ViewConfiguration.get(context).scaledTouchSlop

    init {
        orientation = VERTICAL
    }

    /** True while the whole month shows. */
    fun isExpand() = expanded

    /** Shows the whole month. */
    fun expand() = setExpanded(true)

    /** Shows only the week of the selected day. */
    fun shrink() = setExpanded(false)

    private fun setExpanded(value: Boolean): Boolean {
        expanded = value
        for (i in 0 until childCount) {
            (getChildAt(i) as? CalendarView)?.weekMode = !value
        }
        return true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downY = ev.y
        if (ev.actionMasked != MotionEvent.ACTION_MOVE) return false
        val dy = ev.y - downY
        return when {
            dy < -slop && expanded -> shrink()
            dy > slop && !expanded && !getChildAt(childCount - 1).canScrollVertically(-1) -> expand()
            else -> false
        }
    }
}
