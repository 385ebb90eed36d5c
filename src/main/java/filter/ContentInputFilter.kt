/*
 * Caps an EditText's input at MAX_LENGTH characters through Android's LengthFilter.
 */
package filter

import android.text.InputFilter

/**
 * 内容输入长度限制：最多 500 个字符。
 */
class ContentInputFilter : InputFilter.LengthFilter(MAX_LENGTH) {
    companion object {
        const val MAX_LENGTH = 500
    }
}
