package app.log

import android.util.Log

/**
 * 广告日志，统一使用 "AdLog" 标签。
 */
object AdLog {
    private const val TAG = "AdLog"

    @JvmStatic
    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun log(msg: String) = d(msg)

    @JvmStatic
    fun debug(msg: String) = d(msg)

    @JvmStatic
    fun info(msg: String) = i(msg)
}
