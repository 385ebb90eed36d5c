/*
 * Runs a lambda on tap and draws in a fixed color without underline. The TextView needs a
 * LinkMovementMethod, such as ClickMovementMethod, to deliver taps.
 */
package span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * 可点击文字：以 color 绘制、无下划线，点击时执行 onClick。
 */
class ClickSpan(private val color: Int, private val onClick: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = onClick()

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
