package util

import android.os.SystemClock
import android.view.View

/**
 * 防重复点击：同一个 View 在间隔内的再次点击会被忽略。
 */
object ClickUtils {
    const val DEFAULT_INTERVAL = 500L

    /** [setOnClick] with the default interval; callers pass the action second. */
    @JvmStatic
    fun <T : View> setOnClick(view: T, action: (T) -> Unit) = setOnClick(view, DEFAULT_INTERVAL, action)

    @JvmStatic
    fun <T : View> setOnClick(view: T, interval: Long, action: (T) -> Unit) {
        var lastClick = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (lastClick == 0L || now - lastClick >= interval) {
                lastClick = now
                action(view)
            }
        }
    }
}

/** Extension form of [ClickUtils.setOnClick]. */
fun <T : View> T.click(action: (T) -> Unit) = ClickUtils.setOnClick(this, action)

fun <T : View> T.click(interval: Long, action: (T) -> Unit) =
    ClickUtils.setOnClick(this, interval, action)
