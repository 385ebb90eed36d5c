/*
 * Shows a hot-start splash screen with transparent, full-screen system bars and a running
 * animation. It asks for a splash ad through the shared wrapper held by adController while ads are
 * enabled and the hot-splash count is within splashRequestMax. Otherwise it goes straight to the
 * finishing step. Every path ends in onFinished, which shows the default interstitial and closes
 * this activity. SplashTask is started alongside the ad request.
 */
package com.ralberex.calendar

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ads.SplashLoadListener
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.melsavan.adwrapper.AdManager
import com.melsavan.adwrapper.wrapper.SplashAdWrapper
import com.ralberex.calendar.base.BaseActivity
import com.ralberex.calendar.base.BaseBindingActivity
import com.ralberex.calendar.databinding.ActivitySplashBinding
import com.ralberex.luckcalendar.R
import com.gyf.immersionbar.ImmersionBar
import job.SplashTask
import app.log.AdLog
import task.TaskRunner

class HotSplashActivity: BaseBindingActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.barParams.statusBarColor = Color.TRANSPARENT
        immersionBar.fitsSystemWindows(false)
        immersionBar.statusBarDarkFont(true)
        val barParams = immersionBar.barParams
        barParams.navigationBarColor = Color.TRANSPARENT
        barParams.fullScreen = true
        immersionBar.init()
        super.onCreate(savedInstanceState)


        // The animation runs while the ad loads and is stopped in onDestroy.
        binding.eatBeansView.setViewColor(ContextCompat.getColor(this,R.color.color_2C81E6))

        binding.eatBeansView.startAnim()

        showSplash(binding.splashContainer,
            {})

        TaskRunner.run(SplashTask())


    }

    /**
     * The empty override does not call super, so the back key cannot leave the splash screen.
     */
    override fun onBackPressed() {

    }

    private fun showSplash(
        container: ViewGroup,
        onShow: () -> Unit
    ) {
        // Passed to SplashLoadListener as the finishing callback, and called directly when no ad
        // is requested.
        val onFinished = {
            BaseActivity.showDefaultInterstitialAd(this)
            finish()
        }
        // 热启动开屏次数计数，超过上限时不再请求广告
        adController.splashCount++
        AdLog.log("adLogSplashCount:\$" + adController.splashCount)
        // The count is incremented before the check. With splashRequestMax 2, counts 1 and 2 load an
        // ad and count 3 goes straight to onFinished.
        if (AdManager.instance.enabled && adController.splashCount <= AdManager.instance.adConfig.splashRequestMax) {
            val splashAdWrapper = adController.splashAd
            // The shared wrapper also watches this activity. Destroying this activity therefore
            // releases the wrapper's ad and container.
            lifecycle.addObserver(splashAdWrapper)
            // Set directly because this path loads through SplashLoadListener and skips
            // showSplash, which would normally store the container.
            splashAdWrapper.container = container
            val adNative = TTAdSdk.getAdManager().createAdNative(this)
            AdLog.info("adLog开屏请求")
            adNative.loadSplashAd(
                SplashAdWrapper.buildAdSlot(this),
                SplashLoadListener(splashAdWrapper, onShow, onFinished),
                3500
            )
        } else {
            onFinished()
        }
    }

    /**
     * Stops the loading animation and removes any splash view still attached to the container.
     */
    override fun onDestroy() {
        super.onDestroy()


        binding.eatBeansView.stopAnim()
        binding.splashContainer.removeAllViews()
    }
}
