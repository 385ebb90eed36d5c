package ext

import span.ColorSpan
import text.SpanUtils

/** Returns this text followed by [append], with [spans] applied to [append] only. */
fun String.colorSpan(append: String, spans: List<ColorSpan>): CharSequence =
    SpanUtils.appendSpan(this, append, spans)
