package com.ralberex.calendar.utils

import android.content.Context
import android.util.TypedValue
import com.ralberex.luckcalendar.R

/**
 * 主题工具。
 */
object ThemeUtils {
    /** The colorAccent of the context's theme, as a color int. */
    @JvmStatic
    fun getAccentColor(context: Context): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(R.attr.colorAccent, value, true)
        return value.data
    }
}
