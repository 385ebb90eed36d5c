package text

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * 富文本拼接工具。
 */
object SpanUtils {
    /**
     * Returns [base] followed by [text], with [spans] applied to the appended text only. [spans]
     * may be one span, a collection or array of spans, or null.
     */
    @JvmStatic
    fun appendSpan(base: CharSequence, text: String, spans: Any?): CharSequence {
        val builder = SpannableStringBuilder(base)
        val start = builder.length
        builder.append(text)
        val all: List<Any?> = when (spans) {
            null -> emptyList()
            is Collection<*> -> spans.toList()
            is Array<*> -> spans.toList()
            else -> listOf(spans)
        }
        all.filterNotNull().forEach {
            builder.setSpan(it, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    @JvmStatic
    fun spansOf(vararg spans: Any): List<Any> = spans.toList()
}
