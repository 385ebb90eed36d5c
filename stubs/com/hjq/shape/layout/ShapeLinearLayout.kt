// Stand-in for ShapeView's ShapeLinearLayout (com.hjq.shape): not served by the reachable
// registries. A LinearLayout drawn with the shape its layout attributes give.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.hjq.shape.builder.ShapeDrawableBuilder

class ShapeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        ShapeDrawableBuilder.apply(this, attrs)
    }
}
