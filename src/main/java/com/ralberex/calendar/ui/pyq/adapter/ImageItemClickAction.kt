/*
 * Forwards a tap on an image item to the adapter's listener, passing the position captured at bind
 * time; if no listener is set, nothing happens.
 */
package com.ralberex.calendar.ui.pyq.adapter

import com.ralberex.calendar.widget.RoundSquareCornerRelativeLayout

//item的监听事件
class ImageItemClickAction(
    private val adapter: ImageSelectorAdapter,
    private val position: Int,
) : (RoundSquareCornerRelativeLayout) -> Unit {
    override fun invoke(view: RoundSquareCornerRelativeLayout) {
        adapter.listener?.onItemClick(position)
    }
}
