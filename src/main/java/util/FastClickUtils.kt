package util

/**
 * Time of the last image-browser tap, for the 500 ms double-tap guard.
 */
object FastClickUtils {
    @JvmField
    var lastClickTime = 0L
}
