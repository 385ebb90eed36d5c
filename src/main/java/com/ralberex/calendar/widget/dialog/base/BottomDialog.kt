/*
 * Bottom-anchored dialog that shows the dialog_bottom layout with a slide animation and stretches
 * it to the full display width. All the work is in the constructor: the layout is set first so the
 * content view exists, then the display width in pixels is written both to the window attributes
 * and to the layout params of the content view's single child.
 */
package com.ralberex.calendar.widget.dialog.base

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StyleRes
import com.ralberex.calendar.base.BaseActivity
import com.ralberex.calendar.widget.dialog.PrivacyDialog
import com.ralberex.luckcalendar.R
import privacy.PrivacyDialogInitializer

open class BottomDialog(context: BaseActivity, @StyleRes themeResId: Int) : BaseDialog(context, themeResId) {
    init {
        (this as? PrivacyDialog)?.let { lazy(PrivacyDialogInitializer(it)) }
        val window = this@BottomDialog.window
        // Goes through BaseDialog's final override, so the root keeps its params from the layout
        // file.
        setContentView(R.layout.dialog_bottom)
        window?.setWindowAnimations(R.style.BottomAnimStyle)
        window?.setGravity(Gravity.BOTTOM)
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        //设置dialog的宽度为当前手机屏幕的宽度
        val width = wm.defaultDisplay.width
        if (window != null) {
            val attributes = window.attributes
            attributes?.width = width
            // The attributes are assigned back so the window applies the new width.
            window.attributes = attributes
            // content 下只有一个子布局时，取该子布局
            val contentView = findViewById<View>(android.R.id.content)
            val decorParent = contentView as? ViewGroup
            val decorChildView = if (decorParent?.childCount == 1)
                decorParent.getChildAt(0) else contentView
            val params: ViewGroup.LayoutParams? = decorChildView?.layoutParams
            if (params != null) {
                // Widening only the window can leave a root with a fixed or wrap width narrower,
                // so its params get the same width.
                params.width = width
                val contentView = findViewById<View>(android.R.id.content)
                val decorParent = contentView as? ViewGroup
                val decorChildView = if (decorParent?.childCount == 1)
                    decorParent.getChildAt(0) else contentView
                // Reassigning the params, not just mutating them, makes the view take the new
                // width on its next layout.
                decorChildView?.layoutParams = params
            }
        }
    }
}
