// Stand-in for ShapeView's ShapeEditText (com.hjq.shape): not served by the reachable registries. An
// EditText drawn with the shape its layout attributes give, like the ShapeTextView stand-in.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.hjq.shape.builder.ShapeDrawableBuilder

class ShapeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    init {
        ShapeDrawableBuilder.apply(this, attrs)
    }
}
