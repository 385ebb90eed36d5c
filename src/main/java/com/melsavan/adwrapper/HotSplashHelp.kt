/*
 * Watches the whole app's foreground state and opens a hot-splash screen when the app returns
 * after at least five seconds in the background. `onStop` records the elapsed-realtime timestamp,
 * and `onStart` compares it with now. Unless the current activity is one of the two configured
 * splash classes, `onStart` sends an implicit intent named after the package and `hotSplashName`.
 * It depends on `AdManager.instance` having `adConfig`, `packageName` and `application` set.
 */
package com.melsavan.adwrapper

import android.content.Intent
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.log.AdLog

class HotSplashHelp private constructor() : DefaultLifecycleObserver {

    // 进入后台的时间点，0 表示未在计时
    private var lastStopTime  = 0L

    /**
     * An Int in milliseconds, widened to Long when compared with the elapsed-time difference.
     */
    private val intervalMillis = 5 * 1000 //5秒

    companion object {
        val instance: HotSplashHelp by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            return@lazy HotSplashHelp()
        }
    }

    // 在后台停留超过间隔后回到前台，且当前不是开屏页时，拉起热开屏页
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // The zero check skips the first start of the process, when no stop has been recorded.
        // Example: stopped at 100000 ms and started at 106000 gives 6000 ≥ 5000, so the splash
        // opens; started at 103000 gives 3000, so it does not. elapsedRealtime keeps counting
        // during deep sleep.
        if (lastStopTime != 0L && SystemClock.elapsedRealtime() - lastStopTime >= intervalMillis) {
            val currentActivityName = AdManager.instance.currentActivityName
            val adConfig =  AdManager.instance.adConfig
            if (currentActivityName != adConfig.hotSplashClassName && currentActivityName != adConfig.coldSplashClassName) {
                AdLog.log("adLog热开屏启动")
                val intent = Intent("${AdManager.instance.packageName}.${AdManager.instance.adConfig.hotSplashName}")
                // Limits the action to activities of this app.
                intent.setPackage(AdManager.instance.packageName)
                // Required because the activity is started from the Application context rather
                // than an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                AdManager.instance.application?.startActivity(intent)
            }
        }
        // Reset on every start, launched or not, so each background period triggers at most one
        // check.
        lastStopTime = 0L
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        AdLog.log("adLog热开屏开始计时")
        lastStopTime = SystemClock.elapsedRealtime()
    }

}
