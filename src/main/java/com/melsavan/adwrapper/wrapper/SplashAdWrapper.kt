/*
 * Requests a cold-start splash ad from the ad SDK, shows it in a container, and retries failed
 * loads up to the configured limit before calling onClose. State is shared across attempts through
 * four mutable members: retryCount, loadFailed, splashAd and container. Listener callbacks and
 * recursive showSplash calls read and update that state. The wrapper watches its activity's
 * lifecycle, so destroying the activity releases the loaded ad and clears the container. The
 * companion builds the screen-sized AdSlot and records eCPM. That recording adds to the totals in
 * AdStats and posts a report on the IO dispatcher through the wrapper's lazily created repository.
 */
package com.melsavan.adwrapper.wrapper

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.SplashAdRetryListener
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.melsavan.adwrapper.AdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.AdLog
import app.ad.report.AdReportRepository
import app.ad.stats.AdStats

class SplashAdWrapper(private val activity: AppCompatActivity) : DefaultLifecycleObserver {

    /**
     * Set in showColdSplashAd when an ad is shown. Its mediation manager is destroyed and the
     * field is cleared in onDestroy.
     */
    @JvmField var splashAd: CSJSplashAd? = null
    /**
     * Assigned by showSplash, and directly by callers that load through their own listener.
     * Retries and onDestroy read this field rather than a parameter.
     */
    @JvmField var container: ViewGroup? =
        null


    /**
     * The repository is created on the first reportCpm call that reaches the IO coroutine, and
     * that instance is reused afterwards.
     */
    val reportLazy = lazy {
        AdReportRepository()
    }

    init {
        // Registering here lets onDestroy release the ad when the owning activity is destroyed.
        activity.lifecycle.addObserver(this)
    }

    fun showSplash(
        container: ViewGroup?,
        onShow: () -> Unit,
        onClose: () -> Unit,
        isRetry: Boolean = false,
    ) {
        // Reset on every attempt, so the render-failure check sees only the current attempt's load
        // result.
        loadFailed = false

        // 非重试请求时重置重试次数
        if (!isRetry) retryCount = 0


        // Assigned before loading because the retry paths and showColdSplashAd read the field, not
        // the parameter.
        this.container = container  // 保存 container 引用
        // 手动管理重试计数
        retryCount++

        val adSlot = buildAdSlot(activity)

        // A new ad loader is created for every attempt, retries included.
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)

        AdLog.info("adLog开屏请求")

        // The 3500 passed last is the load timeout handed to the SDK. The success callback can
        // deliver a null ad, and that case retries the same way a load failure does.
        adNative.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                if (ad != null) {
                    AdLog.info("adLog开屏加载成功")
                    AdLog.info("adLog开屏showColdSplashAd")

                    showColdSplashAd(this@SplashAdWrapper.container, ad, onShow, onClose)

                } else {
                    // retryCount counts attempts. With coldSplashShowMax 3, attempts 1 and 2
                    // retry, and at attempt 3 the check 3 < 3 fails, so onClose runs.
                    if (retryCount < AdManager.instance.adConfig.coldSplashShowMax) {
                        // 重试逻辑
                        showSplash(this@SplashAdWrapper.container!!, onShow, onClose, isRetry = true)
                    } else {
                        onClose.invoke()
                    }
                }
            }

            override fun onSplashLoadFail(csjAdError: CSJAdError?) {
                AdLog.info("adLog开屏加载失败" + csjAdError?.code)
                AdLog.info("adLog开屏加载失败" + csjAdError?.msg)

                // Marks the attempt as failed, so a later render failure for it does not call
                // onClose a second time.
                loadFailed = true


                // Error code 20005 ends the flow at once, without using the remaining retries.
                if (csjAdError != null && csjAdError.code == 20005) {
                    onClose.invoke()
                } else {

                    // 加载失败重试
                    if (retryCount < AdManager.instance.adConfig.coldSplashShowMax) {
                        // 重试逻辑
                        showSplash(this@SplashAdWrapper.container!!, onShow, onClose, isRetry = true)
                    } else {
                        onClose.invoke()
                    }


                }

            }

            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                AdLog.info("adLog开屏渲染成功")
            }

            // onClose runs here only when the load itself succeeded. A failed load has already
            // retried or closed.
            override fun onSplashRenderFail(ad: CSJSplashAd?, csjAdError: CSJAdError?) {

                AdLog.info("adLog开屏渲染失败" + csjAdError?.code)
                AdLog.info("adLog开屏渲染失败" + csjAdError?.msg)


                //开屏广告渲染失败后的处理
                if (!loadFailed) {
                    onClose.invoke()
                }


            }
        }, 3500)
    }


    /**
     * Shared by every attempt. A call with isRetry false sets it back to zero, and each showSplash
     * call adds one.
     */
    var retryCount = 0

    /**
     * Set to false when an attempt starts and to true in onSplashLoadFail.
     */
    var loadFailed = false


    companion object {
        @JvmStatic
        fun buildAdSlot(context: Context): AdSlot {
            // 获取屏幕宽度
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // This is the raw width in pixels. It is used as-is for the image size and converted
            // to dp for the express size.
            val widthPixels = wm.defaultDisplay.width
            // Pixels to dp; the +0.5f rounds to the nearest integer before truncation. For
            // example, 1080 / 3.0 + 0.5 gives 360.
            val adWidth =
                (widthPixels / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

            // 获取屏幕高度
            val wm2 = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val heightPixels = wm2.defaultDisplay.height
            // Uses the same rounding to dp as the width. For example, 2340 / 3.0 + 0.5 gives 780.
            val adHeight =
                (heightPixels / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

            // 构造 MediationAdSlot
            val mediationSlot = MediationAdSlot.Builder()
                .setSplashShakeButton(true)
                .setSplashPreLoad(false)
                .setMuted(false)
                .setVolume(1.0f)
                .setBidNotify(true)
                .build()

            // 构造 AdSlot
            return AdSlot.Builder()
                .setCodeId(AdManager.instance.adConfig.splashAdId)
                .setExpressViewAcceptedSize(adWidth.toFloat(), adHeight.toFloat())
                .setImageAcceptedSize(widthPixels, heightPixels)
                .setMediationAdSlot(mediationSlot)
                .build()
        }


        /**
         * Adds one to the play count stored under "play_ad_count" and adds cpm to the stored
         * total. It then posts sdkName, cpm and the new total through the wrapper's repository.
         */
        @JvmStatic
        fun reportCpm(
            splashAdWrapper: SplashAdWrapper,
            adType: Int,
            cpm: Int,
            sdkName: String
        ) {

            val reportMmkv = AdStats.instance

            val pcount = AdStats.instance.playAdCount + 1

            reportMmkv.kv.putInt("play_ad_count", pcount)


            // Read before addCpm, so the total already includes this cpm. For example, a stored
            // 100 plus a cpm of 20 reports 120.
            val totalCpm = AdStats.instance.totalCpm + cpm

            // 累计存储 ecpm
            AdStats.instance.addCpm(cpm)


            AdLog.log("======adLogReportCPM---cpm:$cpm---total:$totalCpm--sdkName$sdkName--adType:$adType")

            // Uses the process lifecycle scope, so the report is not tied to the splash activity's
            // lifecycle.
            ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
                splashAdWrapper.reportLazy.value.postAdReport(
                    sdkName,
                    cpm,
                    totalCpm
                )
            }
        }

    }


    /**
     * Keeps the ad for later release, attaches the retry-aware listener, then puts the splash view
     * into a cleared container.
     */
    private fun showColdSplashAd(
        container: ViewGroup?,
        ad: CSJSplashAd,
        onShow: () -> Unit,
        onClose: () -> Unit
    ) {
        splashAd = ad

        // The listener receives this wrapper, which gives it access to the wrapper's state and
        // members.
        ad.setSplashAdListener(SplashAdRetryListener(this, onShow, onClose))

        // 清除旧广告视图
        container?.removeAllViews()

        ad.showSplashView(container)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        AdLog.info("adLog开屏资源释放")

        // 释放开屏广告资源和容器
        try {
            // Any exception from destroy is swallowed, so the remaining cleanup lines still run.
            splashAd?.mediationManager?.destroy()
        } catch (_: Exception) {
        }
        splashAd = null
        container?.removeAllViews()
        container = null

    }
}
