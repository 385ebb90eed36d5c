package com.ralberex.calendar.application

import android.util.Log

/**
 * 全局异常捕获：记录崩溃信息后交给原来的默认处理器。
 */
class CrashHandler(
    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e(TAG, "uncaught exception in ${thread.name}", throwable)
        // The handler that was installed before this one still decides how the process ends.
        previous?.uncaughtException(thread, throwable)
    }

    private companion object {
        const val TAG = "CrashHandler"
    }
}
