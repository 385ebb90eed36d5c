package span

import android.text.style.ForegroundColorSpan

/**
 * 文字颜色 Span。
 */
class ColorSpan(color: Int) : ForegroundColorSpan(color)
