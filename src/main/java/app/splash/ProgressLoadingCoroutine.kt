/*
 * Loops forever, advancing the splash progress bar one step every 100 milliseconds. The loop has
 * no exit of its own: cancelling the calling coroutine stops it at the delay.
 */
package app.splash

import com.ralberex.calendar.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// 进度条循环动画：每次前进 1，达到 100 后从头开始
class ProgressLoadingCoroutine(private val activity: SplashActivity) {

    suspend fun run() {
        while (true) {
            var currentProgress = activity.binding.progressBar.progress
            // At 100 the bar wraps, so the next value written is 1, not 0.
            if (currentProgress >= 100) {
                currentProgress = 0
            }
            activity.binding.progressBar.progress = currentProgress + 1
            withContext(Dispatchers.IO) {
                ProgressDelayCoroutine().run() // 内部调用 delay(100)
            }
        }
    }

    // 每次前进之间的 100 毫秒延时
    class ProgressDelayCoroutine {
        suspend fun run() {
            delay(100)
        }
    }
}
