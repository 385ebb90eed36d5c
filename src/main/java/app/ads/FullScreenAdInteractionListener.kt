/*
 * Reacts to a full-screen video ad's events. On show, it reads the eCPM from the ad stored in the
 * holder, counts it in AdStats, and reports it through InterstitialCpmReporter on the IO
 * dispatcher. It then notifies AdWatchNotifier. Close runs the supplied callback and skip is only
 * logged, while bar clicks and completion do nothing.
 */
package app.ads

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ad.stats.AdStats
import app.ad.stats.AdWatchNotifier
import app.log.AdLog
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FullScreenAdInteractionListener(
    private val adHolder: FullScreenAdHolder,
    private val onCloseCallback: () -> Unit,
) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    override fun onAdShow() {
        AdLog.log("adLog插屏显示")

        // The eCPM comes from holder.fullScreenAd, so the holder must hold the ad before it is
        // shown. If no eCPM is available, stats and reporting are skipped.
        val cpm = adHolder.fullScreenAd?.mediationManager?.showEcpm
        if (cpm != null) {
            val gCpmTemp: Float = cpm.ecpm?.toFloatOrNull() ?: 0f
            val gCpm: Int = gCpmTemp.toInt()
            val sdkName: String = cpm.sdkName
            // count the shown ad and add its cpm to the stored total before reporting
            AdStats.instance.playAdCount = AdStats.instance.playAdCount + 1
            // The running total is computed before addCpm, so the report carries the old total
            // plus this ad.
            val totalCpm = AdStats.instance.totalCpm + gCpm
            AdStats.instance.addCpm(gCpm)
            AdLog.log("======adLogReportCPM---cpm:" + gCpm + "---total:" + totalCpm + "--sdkName" + sdkName + "--adType:3")
            ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
                InterstitialCpmReporter(sdkName, gCpm, totalCpm, adHolder).reportCpm()
            }
            AdLog.log(
                "adLog插屏CPM---" + gCpm + "--" + cpm.sdkName
            )
        }

        // This runs whether or not an eCPM was available.
        AdWatchNotifier.instance.onAdWatched()
    }

    override fun onAdVideoBarClick() {}

    override fun onAdClose() {
        AdLog.log("adLog插屏关闭")
        onCloseCallback()
    }

    override fun onVideoComplete() {
    }

    override fun onSkippedVideo() {
        AdLog.log("adLog插屏跳过")
    }

}
