/*
 * Handles a CSJ splash ad's show, click and close events. Its show logic matches
 * SplashAdFallbackListener, except that the CPM is reported with 1 as the second argument. On
 * close, it either loads another splash into the same container or finishes, so the caller's
 * onClosed runs only once no further splash is shown.
 */
package app.ads

import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.melsavan.adwrapper.AdManager
import com.melsavan.adwrapper.wrapper.SplashAdWrapper
import app.log.AdLog
import com.melsavan.adwrapper.util.SplashEventTracker

class SplashAdRetryListener(
    private val wrapper: SplashAdWrapper,
    private val onShown: () -> Unit,
    private val onClosed: () -> Unit
) : CSJSplashAd.SplashAdListener {

    override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {
        AdLog.log("adLog开屏显示")
        onShown()

        // 上报广告 CPM
        csjSplashAd.mediationManager.showEcpm?.let { ecpm ->
            val priceInt = (ecpm.ecpm?.toFloatOrNull() ?: 0f).toInt()
            SplashAdWrapper.reportCpm(wrapper, 1, priceInt, ecpm.sdkName)
            AdLog.log("adLog开屏CPM---$priceInt--${ecpm.sdkName}")
        }
        SplashEventTracker.tracker.value.report()
    }

    override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {
        AdLog.log("adLog开屏点击")
    }

    override fun onSplashAdClose(csjSplashAd: CSJSplashAd, closeType: Int) {
        val retryCount = wrapper.retryCount
        val maxRetryCount = AdManager.instance.adConfig.coldSplashShowMax
        AdLog.log("adLog开屏关闭$retryCount===$maxRetryCount")
        // With retryCount 1 and coldSplashShowMax 3, another splash is requested with the same
        // callbacks. With 3 and 3, the else branch calls onClosed instead.
        if (retryCount < maxRetryCount) {
            AdLog.log("adLog开屏请求下一个")
            // Clears the closed ad's views before the next splash reuses the container.
            wrapper.container?.removeAllViews()
            wrapper.showSplash(wrapper.container!!, onShown, onClosed, true)
        } else {
            onClosed()
        }
    }
}
