package com.ralberex.calendar.ui.tab

import android.view.View
import android.widget.ImageView

import calendarutil.CalendarTextUtils

import com.ralberex.calendar.databinding.FragmentIndexBinding
import com.haibin.calendarview.BaseMonthView
import com.haibin.calendarview.BaseWeekView

/**
 * A plain function type, so an instance can be passed straight to throttleClicks.
 */
class TodayClickListener(
    private val binding: FragmentIndexBinding
) : (ImageView) -> Unit {

    override fun invoke(view: ImageView) {
        // 日历滚动到今天
        binding.calendarView.let {
            val nextYearDate = it.a
            // Nothing below runs unless a(i0) returns true.
            if (it.a(nextYearDate.i0)) {
                nextYearDate.b()
                nextYearDate.r0 = nextYearDate.b()
                nextYearDate.s0 = nextYearDate.r0
                nextYearDate.f()
                it.f.a(nextYearDate.r0, nextYearDate.b)
                if (it.b.visibility == View.VISIBLE) {
                    val monthViewPager = it.b
                    monthViewPager.j = true
                    val selected = monthViewPager.c.i0
                    // The month page index is (selected.year - X) * 12 + selected.month - Z. With
                    // X 2020, Z 1 and a selected date of 2021-03, this gives 12 + 3 - 1 = 14.
                    val targetItem = (selected.year - monthViewPager.c.X) * 12 + selected.month - monthViewPager.c.Z
                    // j stays true only when setCurrentItem will actually change the page. On the
                    // same item no page change follows, so it is cleared here.
                    if (monthViewPager.currentItem == targetItem) {
                        monthViewPager.j = false
                    }
                    monthViewPager.setCurrentItem(targetItem, false)
                    // The page view may not exist yet, in which case selection and redraw are
                    // skipped.
                    val baseMonthView: BaseMonthView? = monthViewPager.findViewWithTag<BaseMonthView>(targetItem)
                    if (baseMonthView != null) {
                        baseMonthView.setSelectedCalendar(monthViewPager.c.i0)
                        baseMonthView.invalidate()
                        val parentLayout = monthViewPager.g
                        if (parentLayout != null) {
                            parentLayout.i(baseMonthView.o.indexOf(monthViewPager.c.i0))
                        }
                    }

                    if (monthViewPager.c.o0 != null && monthViewPager.visibility == View.VISIBLE) {
                        monthViewPager.c.o0.c(monthViewPager.c.r0)
                    }
                    it.c.a(nextYearDate.s0)
                } else {
                    val weekViewPager = it.c
                    weekViewPager.e = true
                    // The week count is 1-based, and -1 turns it into an item index.
                    val targetItem = CalendarTextUtils.weekCountFromMin(
                        weekViewPager.c.i0, weekViewPager.c.X,
                        weekViewPager.c.Z, weekViewPager.c.b0, weekViewPager.c.b
                    ) - 1
                    // Same rule as for the month pager, applied to e.
                    if (weekViewPager.currentItem == targetItem) {
                        weekViewPager.e = false
                    }
                    weekViewPager.setCurrentItem(targetItem, false)
                    val baseWeekView: BaseWeekView? = weekViewPager.findViewWithTag<BaseWeekView>(targetItem)
                    if (baseWeekView != null) {
                        baseWeekView.h(weekViewPager.c.i0, false)
                        baseWeekView.setSelectedCalendar(weekViewPager.c.i0)
                        baseWeekView.invalidate()
                    }

                    if (weekViewPager.c.o0 != null && weekViewPager.visibility == View.VISIBLE) {
                        weekViewPager.c.o0.c(weekViewPager.c.r0)
                    }
                    if (weekViewPager.visibility == View.VISIBLE) {
                        weekViewPager.c.p0.b(weekViewPager.c.i0, false)
                    }
                    val nextWeekStartDate = CalendarTextUtils.weekInMonth(
                        weekViewPager.c.i0, weekViewPager.c.b)
                    weekViewPager.d.j(nextWeekStartDate)
                }

                val yearViewPager = it.e
                // The year page index is the selected year minus b.X.
                yearViewPager.setCurrentItem(nextYearDate.i0.year - yearViewPager.b.X, false)
            }
        }
    }
}
