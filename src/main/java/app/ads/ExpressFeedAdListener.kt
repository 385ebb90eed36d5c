/*
 * Handles the render and show events of one express feed ad. It places the ad's view in the
 * holder's container and records the ad's eCPM. When rendering succeeds, the ad's view replaces
 * anything the container held. When the ad is shown, the eCPM is counted in AdStats and passed
 * with the container to reportCpm on the IO dispatcher. Clicks and render failures are only
 * logged.
 */
package app.ads

import android.view.View
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ad.stats.AdStats
import app.log.AdLog
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExpressFeedAdListener(private val feedAd: TTFeedAd, private val adHolder: AdContainer) :
    MediationExpressRenderListener {
    override fun onAdShow() {
        AdLog.log("====adLog信息流显示")

        val cpm = feedAd.mediationManager?.showEcpm
        if (cpm != null) {
            // A null or unparseable eCPM string counts as 0, and toInt truncates, so "12.9"
            // becomes 12.
            val gCpmTemp: Float = cpm.ecpm?.toFloatOrNull() ?: 0f
            val gCpm: Int = gCpmTemp.toInt()
            val sdkName: String = cpm.sdkName
            // count the shown ad and add its cpm to the stored total before reporting
            AdStats.instance.playAdCount = AdStats.instance.playAdCount + 1
            // The total is read before addCpm, so the logged and reported total is the stored
            // total plus this ad's value.
            val totalCpm = AdStats.instance.totalCpm + gCpm
            AdStats.instance.addCpm(gCpm)
            AdLog.log("======adLogReportCPM---cpm:" + gCpm + "---total:" + totalCpm + "--sdkName" + sdkName + "--adType:4")
            // The process-wide lifecycle scope keeps the report running after this listener's
            // screen goes away.
            ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
                reportCpm(sdkName, gCpm, totalCpm, adHolder)
            }
            AdLog.log(
                "adLog信息流CPM---" + gCpm + "--" + cpm.sdkName
            )
        }
    }

    override fun onAdClick() {
        AdLog.log("====adLog信息流点击")
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
        AdLog.log("====adLog信息流渲染成功")

        val adView = feedAd.adView
        // Clearing the container first leaves it holding only this ad. If viewGroup is null,
        // nothing is placed.
        adHolder.viewGroup?.removeAllViews()
        adHolder.viewGroup?.addView(adView)
    }

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        AdLog.log("====adLog信息流渲染失败" + msg)
        AdLog.log("====adLog信息流渲染失败" + code)
    }
}
