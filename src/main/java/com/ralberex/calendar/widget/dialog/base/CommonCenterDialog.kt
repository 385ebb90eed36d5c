/*
 * Centered dialog built from ui_common_dialog with a fade-style animation, exposing its title,
 * container, buttons and divider as lazily looked-up views.
 */
package com.ralberex.calendar.widget.dialog.base

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StyleRes
import com.ralberex.luckcalendar.R

class CommonCenterDialog(context: Context, @StyleRes themeResId: Int) : BaseDialog(context, themeResId) {

    /**
     * Each view field is a Lazy, so callers read it through .value; the lookup runs on first
     * access, after init has set the layout, and the result is cached.
     */
    val container = lazy {
        findViewById<ViewGroup>(R.id.ll_ui_container)
    }

    val title = lazy {
        findViewById<TextView>(R.id.tv_ui_title)
    }

    /** 取消按钮 */
    val cancelButton = lazy {
        findViewById<TextView>(R.id.tv_ui_cancel)
    }

    /** 分割线 */
    val divider = lazy {
        findViewById<View>(R.id.v_ui_line)
    }

    /** 确定按钮 */
    val confirmButton = lazy {
        findViewById<TextView>(R.id.tv_ui_confirm)
    }


    init {
        val window = this@CommonCenterDialog.window
        // Must run before any lazy view is read, or the lookups find no views.
        setContentView(R.layout.ui_common_dialog)
        window?.setWindowAnimations(R.style.IOSAnimStyle)
        window?.setGravity(Gravity.CENTER)
    }


}
