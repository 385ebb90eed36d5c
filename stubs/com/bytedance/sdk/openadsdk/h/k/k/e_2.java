/*
 * Stand-in for the ad SDK's internal full-screen ad over a Bridge (not served); the project's
 * bridge h_2 builds it. Showing covers the activity with a placeholder, then completes and closes.
 */
package com.bytedance.sdk.openadsdk.h.k.k;

import android.app.Activity;
import android.graphics.Color;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.StandInAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class e_2 implements TTFullScreenVideoAd {
    private final MediationBaseManager mediationManager;
    private FullScreenVideoAdInteractionListener listener;

    public e_2(Bridge bridge) {
        this.mediationManager = new MediationBaseManager(bridge.values().objectValue(1, String.class),
                bridge.values().objectValue(2, String.class));
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        StandInAdNative.showFullScreen(activity, "插屏广告", Color.rgb(0x6A, 0x1B, 0x9A), () -> {
            if (listener != null) listener.onAdShow();
        }, () -> {
            if (listener == null) return;
            listener.onVideoComplete();
            listener.onAdClose();
        });
    }

    @Override
    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }
}
