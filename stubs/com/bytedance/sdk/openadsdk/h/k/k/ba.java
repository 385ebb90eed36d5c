/*
 * Stand-in for the ad SDK's internal reward ad over a Bridge (not served); the project's bridge un
 * builds it. Showing covers the activity with a placeholder, then completes, grants the reward and
 * closes.
 */
package com.bytedance.sdk.openadsdk.h.k.k;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.StandInAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class ba implements TTRewardVideoAd {
    private final MediationBaseManager mediationManager;
    private RewardAdInteractionListener listener;

    public ba(Bridge bridge) {
        this.mediationManager = new MediationBaseManager(bridge.values().objectValue(1, String.class),
                bridge.values().objectValue(2, String.class));
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        StandInAdNative.showFullScreen(activity, "激励视频广告", Color.rgb(0xC6, 0x28, 0x28), () -> {
            if (listener != null) listener.onAdShow();
        }, () -> {
            if (listener == null) return;
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "reward", 0, null);
            listener.onRewardArrived(true, 0, new Bundle());
            listener.onAdClose();
        });
    }

    @Override
    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }
}
