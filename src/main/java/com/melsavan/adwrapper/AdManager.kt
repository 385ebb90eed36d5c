/*
 * Holds process-wide ad state in one lazily created singleton: the Application, the config, an
 * SDK-ready flag, stored counters and the last started activity's class name. `init` stores the
 * app, registers activity callbacks and attaches `HotSplashHelp` to the process lifecycle, and
 * `unInit` reverses that. `initSdk` builds the TTAdSdk mediation config from `adConfig` and starts
 * the SDK, setting `sdkReady` from its callback. `adConfig` must be assigned before `initSdk` runs
 * or `HotSplashHelp` reacts to a foreground return, or the read throws. `loadConfig` runs a
 * `LaunchReportContinuation` on the main thread.
 */
package com.melsavan.adwrapper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ad.report.AdReportRepository
import app.elnoto.AdConfig
import app.elnoto.LaunchReportContinuation
import app.log.AdLog
import app.prefs.PreferenceDelegate
import app.sdk.SdkInitializer
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

class AdManager : SdkInitializer {
    var application: Application? = null
    /**
     * Written only by the TTAdSdk.start callbacks, so it stays false until the SDK reports
     * success.
     */
    var sdkReady = false
    /**
     * Volatile so an assignment made on one thread is seen by the SDK setup and by `HotSplashHelp`
     * on the main thread; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    @Volatile
    lateinit var adConfig: AdConfig
    /**
     * A random UUID made on first access and kept for this instance's lifetime, passed to the
     * mediation config as the publisher device id.
     */
    private val publisherDid: String by lazy {
        UUID.randomUUID().toString()
    }

    internal val adClient: AdReportRepository by lazy {
        AdReportRepository()
    }

    /**
     * Each counter is delegated to PreferenceDelegate under the given key; the default's type
     * fixes the property type, Long for the date and Int for the counts.
     */
    var adRequestDate by PreferenceDelegate("requestDate", 0L)
    var splashCount by PreferenceDelegate("splashCount", 0)
    var rewardCount by PreferenceDelegate("rewardCount", 0)
    var interstitialCount by PreferenceDelegate("interstitialCount", 0)
    var feedCount by PreferenceDelegate("feedCount", 0)
    /**
     * Fully qualified class name of the most recently started activity, empty until the first
     * start; `HotSplashHelp` compares it with the configured splash class names.
     */
    var currentActivityName: String = ""
    var isDebug = false
    var packageName: String = ""
    var enabled = true
    companion object {
        /**
         * SYNCHRONIZED lazy, so concurrent first accesses still share a single AdManager.
         */
        val instance: AdManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            return@lazy AdManager()
        }
    }

    private val activityCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
            // Only this callback does anything; it keeps `currentActivityName` current for the
            // hot-splash check.
            currentActivityName = activity.javaClass.name
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

    }

    /**
     * Keeps the application and its package name, and registers the activity callbacks and the
     * hot-splash process observer.
     */
    fun init(app: Application) {
        application = app
        packageName = app.packageName
        app.registerActivityLifecycleCallbacks(activityCallbacks)
        ProcessLifecycleOwner.get().lifecycle.addObserver(HotSplashHelp.instance)
    }

    /** Undoes init. */
    fun unInit() {
        // The `?.` skips unregistering when `init` never stored an application.
        application?.unregisterActivityLifecycleCallbacks(activityCallbacks)
        ProcessLifecycleOwner.get().lifecycle.removeObserver(HotSplashHelp.instance)
        application = null
    }

    override fun initSdk(onSuccess: () -> Unit, onFailure: () -> Unit) {
        // When `init` has not run, neither `onSuccess` nor `onFailure` is ever called.
        application?.let {
            initAdSdk(it, onSuccess, onFailure)
        }
    }

    internal fun initAdSdk(context: Context, onSuccess: () -> Unit, onFailure: () -> Unit) {
        val mediationConfigUserInfoForSegment = MediationConfigUserInfoForSegment()
        // Segment info goes out with a blank user id and only the channel from `adConfig`.
        mediationConfigUserInfoForSegment.userId = "" //用户id
        mediationConfigUserInfoForSegment.channel = adConfig.channel //渠道

        TTAdSdk.init(context, TTAdConfig.Builder()
            .appId(adConfig.elnotoId)
            .appName(adConfig.appName)
            .debug(adConfig.isDebug)
            .useMediation(true)
            .directDownloadNetworkType(2, 3, 5, 4, 1, 6) //允许直接下载的网络状态集合
            .useTextureView(true)
            .titleBarTheme(1)
            .allowShowNotify(true) //允许SDK展示通知栏提示
            .setMediationConfig(
                MediationConfig.Builder().setMediationConfigUserInfoForSegment(
                    mediationConfigUserInfoForSegment
                ).setOpenAdnTest(false).setPublisherDid(publisherDid).setHttps(true).build()
            ).build())
        // Started after `init` so the SDK uses the config above; the result arrives only through
        // this callback.
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                // Set before `onSuccess` so code in that callback already sees the SDK as ready.
                sdkReady = true
                onSuccess()
                AdLog.info("========sdkInit" + "success")
            }

            override fun fail(code: Int, msg: String?) {
                sdkReady = false
                onFailure()
                AdLog.info("========sdkInit" + "fail")
            }

        })

    }

    /**
     * The `application` and `isDebug` parameters shadow the fields and are handed to the
     * continuation without being stored; the call returns at once and the work runs later on the
     * main thread.
     */
    fun loadConfig(oaid: String, application: Application, onSuccess: () -> Unit, onFailure: () -> Unit, onResult: (Any?) -> Unit, isDebug: Boolean) {
        with(ProcessLifecycleOwner.get()) {
            lifecycleScope.launch(Dispatchers.Main) {
                // `this@AdManager` is needed because `this` here is the coroutine scope inside the
                // ProcessLifecycleOwner receiver.
                LaunchReportContinuation(application, this@AdManager, oaid, isDebug, onSuccess, onFailure, onResult)()
            }
        }
    }
}
