package common

/**
 * Numbers as Chinese digits.
 */
object NumberUtils {
    private const val DIGITS = "〇一二三四五六七八九"

    /** Each digit as its Chinese numeral: 4721 → 四七二一. */
    @JvmStatic
    fun toText(number: Int): String =
        number.toString().map { if (it.isDigit()) DIGITS[it - '0'] else it }.joinToString("")
}
