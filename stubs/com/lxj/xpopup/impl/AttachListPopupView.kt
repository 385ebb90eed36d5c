/*
 * Stand-in for XPopup's AttachListPopupView (com.lxj:xpopup; not served by the registries): a list of
 * texts shown under its anchor, over the activity's content; a tap outside closes it.
 */
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.interfaces.OnSelectListener

class AttachListPopupView(
    private val context: Context,
    private val anchor: View,
    private val shadowBg: Boolean,
    private val width: Int,
    private val data: Array<String>,
    private val selectListener: OnSelectListener
) {
    private val overlay = FrameLayout(context)

    /** Puts the list under the anchor, at its left edge (kept inside the screen). */
    fun show() {
        // Returns nothing here, while XPopup's show() returns the popup so calls can be chained.
        if (overlay.parent != null) return
        val content = anchor.rootView.findViewById<ViewGroup>(android.R.id.content)
        val density = context.resources.displayMetrics.density
        overlay.setBackgroundColor(if (shadowBg) 0x60000000 else Color.TRANSPARENT)
        overlay.setOnClickListener { dismiss() }
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        list.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            setStroke(density.toInt(), Color.LTGRAY)
        }
        list.elevation = 8 * density
        data.forEachIndexed { position, text ->
            list.addView(TextView(context).apply {
                this.text = text
                textSize = 15f
                setTextColor(Color.DKGRAY)
                gravity = Gravity.CENTER
                minHeight = (44 * density).toInt()
                setOnClickListener {
                    dismiss()
                    selectListener.onSelect(position, text)
                }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val at = IntArray(2)
        val origin = IntArray(2)
        anchor.getLocationInWindow(at)
        content.getLocationInWindow(origin)
        val params = FrameLayout.LayoutParams(if (width > 0) width else ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        params.leftMargin = (at[0] - origin[0]).coerceAtMost(content.width - width).coerceAtLeast(0)
        // This stub always puts the list below the anchor, while XPopup's attach popups can open
        // above the anchor when too little room is left below it.
        params.topMargin = at[1] - origin[1] + anchor.height
        overlay.addView(list, params)
        content.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** Takes the list off the screen. */
    fun dismiss() {
        (overlay.parent as? ViewGroup)?.removeView(overlay)
    }
}
