/*
 * Text view that hides itself (GONE) when it has neither text nor any compound drawable and shows
 * itself otherwise. Every setter that can change either input re-runs the check, as does the
 * constructor.
 */
package com.ralberex.itransfer.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class SmartTextView: AppCompatTextView {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) : super(context, attrs, defStyleAttr) {
        updateVisibility()
    }

    fun updateVisibility() {
        val textEmpty = TextUtils.isEmpty(text)
        // Both the absolute and the relative drawable sets are checked, since either setter may
        // have been used.
        val drawablesEmpty = !compoundDrawables.any { it != null } && !compoundDrawablesRelative.any { it != null }
        // Only an empty text with no drawables hides the view; any drawable alone keeps it
        // visible.
        if (textEmpty && drawablesEmpty) {
            // Skips the assignment when the state already matches, avoiding needless visibility
            // changes.
            if (visibility != GONE) {
                visibility = GONE
            }
        } else {
            if (visibility != VISIBLE) {
                visibility = VISIBLE
            }
        }
    }

    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        super.setCompoundDrawables(left, top, right, bottom)
        updateVisibility()
    }

    override fun setCompoundDrawablesRelative(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
        super.setCompoundDrawablesRelative(start, top, end, bottom)
        updateVisibility()
    }

    /**
     * The plain setText(CharSequence) overload routes through this one, so ordinary text changes
     * also update visibility.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        updateVisibility()
    }
}
