package app.splash

import android.content.Intent
import app.ads.NoOpProvider
import app.log.AdLog
import com.melsavan.adwrapper.AdManager
import com.ralberex.calendar.SplashActivity
import com.ralberex.calendar.ui.main.MainActivity

// 广告加载成功后的逻辑：开屏次数未超上限时展示开屏广告，否则直接跳转主页面
class AdSuccessCoroutine(private val activity: SplashActivity) {

    /**
     * The count is raised before the limit check, so with splashRequestMax 3 the ad shows on runs
     * one to three and is skipped from the fourth.
     */
    fun run() {
        val adContainer = activity.binding.splashContainer
        // One action serves both branches, so the ad path and the no-ad path end on the same
        // main-page jump.
        val navigateToMain = NavigateToMainAction(activity)
        val adController = activity.adController

        // 开屏次数加一并记录日志
        adController.splashCount = adController.splashCount + 1
        AdLog.log("adLogSplashCount:${adController.splashCount}")

        // 检查是否应该显示广告
        if (AdManager.instance.enabled &&
            adController.splashCount <= AdManager.instance.adConfig.splashRequestMax) {

            // 通过 AdController 的 splashAd 展示开屏广告
            adController.splashAd.showSplash(
                adContainer,
                NoOpProvider,
                navigateToMain,
                false
            )
        } else {
            // 不显示广告，直接跳转主页面
            navigateToMain()
        }
    }

    // 跳转到主页面并关闭开屏页
    class NavigateToMainAction(private val activity: SplashActivity) : (() -> Unit) {
        override fun invoke() {
            // Finishing after the start removes the splash page, so Back from the main page does
            // not return to it.
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }
}
