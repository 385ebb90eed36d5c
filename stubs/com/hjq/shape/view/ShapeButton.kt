// Stand-in for ShapeView's ShapeButton (com.hjq.shape): not served by the reachable registries. A
// Button drawn with the shape its layout attributes give.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.hjq.shape.builder.ShapeDrawableBuilder

class ShapeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {
    init {
        ShapeDrawableBuilder.apply(this, attrs)
    }
}
