/*
 * Preloads a rewarded-video ad without showing it. A non-null loaded ad is stored in the holder,
 * and the holder's rewarded flag is set. Errors, null ads and cache notifications leave the holder
 * unchanged.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.log.AdLog;

public final class RewardVideoPreloader implements TTAdNative.RewardVideoAdListener {
    public final RewardAdHolder holder;

    public RewardVideoPreloader(RewardAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        if (ttRewardVideoAd != null) {
            // The flag is set only here, for a non-null ad, and this listener never clears it.
            this.holder.rewarded = true;
            this.holder.rewardAd = ttRewardVideoAd;
            AdLog.log("adLog激励视频预加载成功");
        }
    }

    @Override
    public final void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
    }

    @Override
    public final void onRewardVideoCached() {
    }

    @Override
    public final void onError(int errorCode, String message) {
    }
}
