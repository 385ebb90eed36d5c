package com.ralberex.calendar.base

import android.content.Context
import android.content.res.Resources
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.melsavan.adwrapper.AdManager
import app.ads.AdCounters
import app.ads.FeedAdHandler
import app.ads.FullScreenAdListener
import com.elvishew.xlog.XLog

/**
 * 可以增加一些公共方法和事件
 */
open class BaseActivity : AppCompatActivity() {
    /**
     * Created on first use, so AdCounters receives this activity only when an ad method is first
     * called.
     */
    private val adControllerLazy = lazy { AdCounters.getInstance(this) }
    val adController: AdCounters
        get() = adControllerLazy.value

    /**
     * The counter is incremented before the cap check. With rewardMaxCount 3, the 4th and later
     * calls skip the ad.
     */
    fun showRewardAd(
        onReward: () -> Unit = {},
        onClose: () -> Unit = {},
        onFail: () -> Unit = {}
    ) {
        val counter = adController
        counter.rewardCount = counter.rewardCount + 1
        XLog.d("adLogRewardCount:" + counter.rewardCount)
        val adManager = AdManager.instance
        // When ads are off or the cap is passed, onReward runs at once and onClose and onFail are
        // not called.
        if (!adManager.enabled || counter.rewardCount > adManager.adConfig.rewardRequestMax) {
            onReward()
            return
        }
        val holder = counter.rewardAd.value
        holder.showRewardAd(this, {}, {}, onReward, onClose, onFail)
    }

    /**
     * Counted on every call. Past feedMaxCount, or with ads off, it returns without any callback.
     */
    fun showFeedAd(container: FrameLayout) {
        val counter = adController
        counter.feedCount = counter.feedCount + 1
        XLog.d("adLogFeedCount:" + counter.feedCount)
        val adManager = AdManager.instance
        if (counter.feedCount > adManager.adConfig.feedRequestMax || !adManager.enabled) {
            return
        }
        val holder = counter.feedAd.value
        holder.viewGroup = container
        XLog.i("====adLog信息流请求")
        val adNativeLoader = TTAdSdk.getAdManager().createAdNative(this)
        val view = holder.viewGroup
        // 容器尚无宽度时改用屏幕宽度
        val adWidth = if (view != null && view.width != 0) {
            (holder.viewGroup?.width ?: 0) - (holder.viewGroup?.paddingLeft ?: 0) -
                (holder.viewGroup?.paddingRight ?: 0)
        } else {
            (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.width
        }
        val adSlot = AdSlot.Builder()
            .setCodeId(adManager.adConfig.feedAdId)
            .supportRenderControl()
            .setImageAcceptedSize(adWidth, 0)
            .setAdCount(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .setVolume(1f)
                    .setBidNotify(true)
                    .build()
            )
            .build()
        adNativeLoader.loadFeedAd(adSlot, FeedAdHandler(holder, this))
    }

    /**
     * When ads are off or interstitialMaxCount is passed, onClose runs at once so the caller's
     * flow continues without an ad.
     */
    fun showInterstitialAd(onClose: () -> Unit = {}) {
        val counter = adController
        counter.interstitialCount = counter.interstitialCount + 1
        XLog.d("adLogInterstitialCount:" + counter.interstitialCount)
        val adManager = AdManager.instance
        if (!adManager.enabled || counter.interstitialCount > adManager.adConfig.interstitialRequestMax) {
            onClose()
            return
        }
        val holder = counter.interstitialAd.value
        XLog.i("adLog插屏请求")
        val adNativeLoader: TTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        val adSlot = AdSlot.Builder()
            .setCodeId(adManager.adConfig.interstitialAdId)
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .setVolume(1f)
                    .setBidNotify(true)
                    .build()
            )
            .build()
        adNativeLoader.loadFullScreenVideoAd(adSlot, FullScreenAdListener(onClose, holder, this))
    }

    companion object {
        /** Shows an interstitial with nothing to run on close, for Java and Kotlin callers. */
        @JvmStatic
        fun showDefaultInterstitialAd(activity: BaseActivity) {
            activity.showInterstitialAd()
        }
    }

    /**
     * Forces fontScale to 1 on every fetch so the system font size setting doesn't scale sp text.
     * Being final, subclasses cannot bypass this.
     */
    final override fun getResources(): Resources {
        val res: Resources = super.getResources()
        val config = res.configuration
        if (config.fontScale != 1f) { // 非默认值
            config.fontScale = 1f
            res.updateConfiguration(config, res.displayMetrics)
        }
        return res
    }
}
