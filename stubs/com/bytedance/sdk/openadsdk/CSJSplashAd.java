/*
 * Stand-in for the ad SDK's CSJSplashAd (not served): showSplashView puts a placeholder in the
 * container, reports the show, and closes after StandInAdNative.SHOW_MILLIS unless destroyed.
 */
package com.bytedance.sdk.openadsdk;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class CSJSplashAd {
    private final MediationBaseManager mediationManager;
    private SplashAdListener listener;

    public CSJSplashAd(MediationBaseManager mediationManager) {
        this.mediationManager = mediationManager;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void showSplashView(ViewGroup container) {
        if (container == null) {
            return;
        }
        container.addView(StandInAdNative.placeholder(container.getContext(), "开屏广告", Color.rgb(0x1E, 0x5A, 0xA8)),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onSplashAdShow(this);
        }
        // Closes on a fixed timer in this stub, and only while the manager is ready; the real ad
        // closes when the user skips or its countdown ends.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (mediationManager.isReady() && listener != null) {
                listener.onSplashAdClose(this, 1);
            }
        }, StandInAdNative.SHOW_MILLIS);
    }
}
