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
    fun <T : View> setOnClick(view: T, action: (T) -> Unit) {
        var lastClick = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (lastClick == 0L || now - lastClick >= DEFAULT_INTERVAL) {
                lastClick = now
                action(view)
            }
        }
    }
}

/** Extension form of [ClickUtils.setOnClick]. */
fun <T : View> T.click(action: (T) -> Unit) = ClickUtils.setOnClick(this, action)
