// Stand-in for ShapeView's drawable builder (com.hjq.shape): the library is published only outside
// the reachable registries. Reads the shape attributes (res/values/attrs_shape.xml) a layout sets
// and draws them as the view's background.
package com.hjq.shape.builder

import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.ralberex.luckcalendar.R

/** Gives [view] a rounded rectangle background from its shape attributes. */
object ShapeDrawableBuilder {
    @JvmStatic
    fun apply(view: View, attrs: AttributeSet?) {
        val a = view.context.obtainStyledAttributes(attrs, R.styleable.ShapeView)
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = a.getDimension(R.styleable.ShapeView_shape_radius, 0f)
        drawable.setColor(a.getColor(R.styleable.ShapeView_shape_solidColor, 0))
        val strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0)
        if (strokeWidth > 0) drawable.setStroke(strokeWidth, a.getColor(R.styleable.ShapeView_shape_strokeColor, 0))
        a.recycle()
        view.background = drawable
    }
}
