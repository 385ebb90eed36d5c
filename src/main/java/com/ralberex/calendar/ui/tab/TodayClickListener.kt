/*
 * Scrolls the index calendar view back to the current date when it is invoked as a click handler.
 */
package com.ralberex.calendar.ui.tab

import android.widget.ImageView

import com.ralberex.calendar.databinding.FragmentIndexBinding

class TodayClickListener(
    private val binding: FragmentIndexBinding
) : (ImageView) -> Unit {

    override fun invoke(view: ImageView) {
        // 日历滚动到今天
        binding.calendarView.scrollToCurrent()
    }
}
