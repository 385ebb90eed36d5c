/*
 * Handles a rewarded-video ad request whose result is shown right away. A loaded ad is stored in
 * rewardHolder and passed to rewardHolder.showRewardAd, together with the activity and the shown,
 * skipped, rewarded, closed and fallback callbacks. A null ad or a load error runs the fallback
 * instead, and cache notifications are ignored.
 */
package app.ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import kotlin.jvm.functions.Function0;
import app.log.AdLog;
import kotlin.Unit;

public final class RewardAdListener implements TTAdNative.RewardVideoAdListener {
    public final Activity activity;
    public final Function0<Unit> fallbackAction;
    public final RewardAdHolder rewardHolder;
    public final Function0<Unit> onShown;
    public final Function0<Unit> onRewarded;
    public final Function0<Unit> onClosed;
    public final Function0<Unit> onSkipped;

    public RewardAdListener(Function0<Unit> fallbackAction, RewardAdHolder rewardHolder, Activity activity,
            Function0<Unit> onShown, Function0<Unit> onRewarded,
            Function0<Unit> onClosed, Function0<Unit> onSkipped) {
        this.fallbackAction = fallbackAction;
        this.rewardHolder = rewardHolder;
        this.activity = activity;
        this.onShown = onShown;
        this.onRewarded = onRewarded;
        this.onClosed = onClosed;
        this.onSkipped = onSkipped;
    }

    @Override
    public final void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
    }

    @Override
    public final void onRewardVideoCached() {
    }

    @Override
    public final void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        String logMsg;
        if (ttRewardVideoAd != null) {
            // The ad is stored in the holder before showRewardAd is called, so the holder has it
            // when the show starts.
            this.rewardHolder.rewardAd = ttRewardVideoAd;
            // The argument order differs from the constructor: onSkipped comes before onRewarded
            // and onClosed.
            this.rewardHolder.showRewardAd(this.activity, ttRewardVideoAd, this.onShown,
                    this.onSkipped, this.onRewarded, this.onClosed, this.fallbackAction);
            logMsg = "adLog激励视频加载成功";
        } else {
            this.fallbackAction.invoke();
            logMsg = "adLog激励视频加载失败";
        }
        // One log line is written per load result, after the show or fallback path has run.
        AdLog.log(logMsg);
    }

    @Override
    public final void onError(int errorCode, String message) {
        // Unlike the null-ad path, the fallback runs before anything is logged, and the code and
        // message go on separate log lines.
        this.fallbackAction.invoke();
        AdLog.log("adLog激励视频加载失败" + errorCode);
        AdLog.log("adLog激励视频加载失败" + message);
    }
}
