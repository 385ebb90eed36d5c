/*
 * Dialog base whose layout-resource setContentView is final and inflates against a throwaway
 * FrameLayout, so the layout's root keeps its own width and height params.
 */
package com.ralberex.calendar.widget.dialog.base

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog

open class BaseDialog : AppCompatDialog {

    constructor(context: Context, @StyleRes themeResId: Int) : super(context, themeResId) {}

    // 借助临时父布局解析，保留根布局自身的 LayoutParams
    final override fun setContentView(@LayoutRes layoutResId: Int) {
        val container = FrameLayout(context)
        val root = LayoutInflater.from(context).inflate(layoutResId, container, false)
        // Hands the inflated root to the View overload, which the superclass implements.
        setContentView(root)
    }

}
