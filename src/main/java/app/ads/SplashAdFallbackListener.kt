/*
 * Forwards a CSJ splash ad's events to the caller. On show, it calls onShown, reports the shown
 * eCPM through SplashAdWrapper.reportCpm with -1 as the second argument, and triggers the event
 * tracker. On close, it only calls onClosed.
 */
package app.ads

import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.melsavan.adwrapper.wrapper.SplashAdWrapper
import app.log.AdLog
import com.melsavan.adwrapper.util.SplashEventTracker

class SplashAdFallbackListener(
    private val wrapper: SplashAdWrapper,
    private val onShown: () -> Unit,
    private val onClosed: () -> Unit
) : CSJSplashAd.SplashAdListener {

    override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {
        AdLog.log("adLog开屏显示")
        onShown()
        csjSplashAd.mediationManager.showEcpm?.let { ecpm ->
            val priceInt = (ecpm.ecpm?.toFloatOrNull() ?: 0f).toInt()
            SplashAdWrapper.reportCpm(wrapper, -1, priceInt, ecpm.sdkName)
            AdLog.log("adLog开屏CPM---$priceInt--${ecpm.sdkName}")
        }
        SplashEventTracker.tracker.value.report()
    }

    override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {
        AdLog.log("adLog开屏点击")
    }

    override fun onSplashAdClose(csjSplashAd: CSJSplashAd, closeType: Int) {
        AdLog.log("adLog开屏关闭")
        onClosed()
    }
}
