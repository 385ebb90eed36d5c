/*
 * Sends ad messages to Logcat: log at debug level, info at info level.
 */
package app.log

import android.util.Log

/**
 * 广告日志，统一使用 "AdLog" 标签。
 */
object AdLog {
    private const val TAG = "AdLog"

    @JvmStatic
    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun info(msg: String) {
        Log.i(TAG, msg)
    }
}
