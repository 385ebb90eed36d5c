/*
 * Loads and shows reward video ads, either from a preloaded ad or by loading one on demand.
 * buildAdSlot builds the request from the configured reward code ID. loadAd passes that request to
 * RewardVideoPreloader, while showRewardAd shows a stored ad or loads a new one through
 * RewardAdListener. The ad-taking showRewardAd attaches a listener that forwards show, skip, close
 * and error events to the caller. That listener also records eCPM in AdStats and reports it
 * through RewardCpmReporter.
 */
package app.ads

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ad.report.AdReportRepository
import app.ad.stats.AdStats
import app.ad.stats.AdWatchNotifier
import app.log.AdLog
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.melsavan.adwrapper.AdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RewardAdHolder {
    val adReportRepository by lazy { AdReportRepository() }
    /**
     * The listener's onAdShow reads the eCPM from this field, not from the ad passed in.
     */
    @JvmField var rewardAd: TTRewardVideoAd? = null
    /**
     * A stored ad is reused only while this flag is true, and using it clears the flag.
     */
    @JvmField var rewarded = false

    companion object {
        /**
         * The slot asks for a vertical ad that plays unmuted at full volume, with bid notification
         * enabled.
         */
        fun buildAdSlot(): AdSlot {
            val codeID = AdManager.instance.adConfig.rewardAdId
            return AdSlot.Builder()
                .setCodeId(codeID)
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(
                    MediationAdSlot.Builder().setMuted(false).setVolume(1f)
                        .setBidNotify(true).build()
                )
                .build()
        }
    }

    /** Preloads a reward ad into rewardAd without showing it (RewardVideoPreloader). */
    fun loadAd(activity: Activity) {
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(buildAdSlot(), RewardVideoPreloader(this))
    }

    /**
     * Shows the preloaded ad once, or loads one and shows it as soon as it arrives; a load error
     * runs onError.
     */
    fun showRewardAd(
        activity: Activity,
        onShow: () -> Unit,
        onSkip: () -> Unit,
        onRewardedClose: () -> Unit,
        onNotRewardedClose: () -> Unit,
        onError: () -> Unit,
    ) {
        val preloaded = rewardAd
        // Both the flag and a stored ad are required. Clearing the flag before showing stops the
        // same ad from being shown twice, and any other state falls through to a fresh load.
        if (rewarded && preloaded != null) {
            rewarded = false
            showRewardAd(activity, preloaded, onShow, onSkip, onRewardedClose, onNotRewardedClose, onError)
        } else {
            TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(buildAdSlot(),
                RewardAdListener(onError, this, activity, onShow, onRewardedClose, onNotRewardedClose, onSkip))
        }
    }

    fun showRewardAd(
        activity: Activity,
        ad: TTRewardVideoAd,
        onShow: () -> Unit,
        onSkip: () -> Unit,
        onRewardedClose: () -> Unit,
        onNotRewardedClose: () -> Unit,
        onError: () -> Unit,
    ) {
        // This local flag shadows the field and is reset on each show. Only onRewardArrived sets
        // it, and it picks which close callback runs.
        var rewarded = false
        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                onShow()
                AdLog.log("adLog激励视频显示")
                // If no eCPM is available, stats and reporting are skipped but onShow has already
                // run.
                val cpm = rewardAd?.mediationManager?.showEcpm
                if (cpm != null) {
                    val gCpmTemp: Float =
                        cpm.ecpm?.toFloatOrNull() ?: 0f
                    val gCpm: Int = gCpmTemp.toInt()
                    val sdkName: String = cpm.sdkName
                    // count the shown ad and add its cpm to the stored total before reporting
                    AdStats.instance.playAdCount = AdStats.instance.playAdCount + 1
                    // The reported total is the stored total plus this ad, read before addCpm
                    // updates it.
                    val totalCpm = AdStats.instance.totalCpm + gCpm
                    AdStats.instance.addCpm(gCpm)
                    AdLog.log("======adLogReportCPM---cpm:" + gCpm + "---total:" + totalCpm + "--sdkName" + sdkName + "--adType:2")
                    ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
                        RewardCpmReporter(sdkName, gCpm, totalCpm, this@RewardAdHolder).reportCpm()
                    }
                    AdLog.log(
                        "adLog激励视频CPM---" + gCpm + "--" + cpm.sdkName
                    )
                }
            }

            override fun onAdVideoBarClick() {}

            override fun onAdClose() {
                // Closing before any reward arrived runs onNotRewardedClose instead of
                // onRewardedClose.
                if (rewarded) onRewardedClose() else onNotRewardedClose()
                AdLog.log("adLog激励视频关闭")
            }

            override fun onVideoComplete() { AdLog.log("adLog激励视频完成")}

            // A playback error goes to the same onError used for load and not-ready failures.
            override fun onVideoError() { onError(); AdLog.log("adLog激励视频失败")}

            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String?,
                errorCode: Int,
                errorMsg: String?
            ) {}

            // Arrival of a reward marks it for the close callback and notifies AdWatchNotifier.
            override fun onRewardArrived(verify: Boolean, rewardType: Int, data: Bundle?) {
                rewarded = true
                AdLog.log("adLog激励视频获取到奖励")
                AdWatchNotifier.instance.onAdWatched()
            }

            override fun onSkippedVideo() { onSkip() ;AdLog.log("adLog激励视频跳过")}
        })

        // If the ad is not ready, the listener stays attached but the ad is never shown, and
        // onError runs.
        if (ad.mediationManager.isReady) ad.showRewardVideoAd(activity)
        else { AdLog.log("adLog激励视频NotReady"); onError() }
    }
}
