// Stand-in for ShapeView's ShapeTextView (com.hjq.shape): not served by the reachable registries. A
// TextView drawn with the shape its layout attributes give.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.hjq.shape.builder.ShapeDrawableBuilder

class ShapeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        ShapeDrawableBuilder.apply(this, attrs)
    }
}
