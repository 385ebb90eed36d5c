/*
 * Stand-in for the ad SDK's internal feed ad over a Bridge (not served); the project's bridge wo
 * builds it. render() hands a placeholder view to the render listener; the show is reported when
 * that view first reaches a window.
 */
package com.bytedance.sdk.openadsdk.h.k.k;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.StandInAdNative;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class qw implements TTFeedAd {
    private final MediationBaseManager mediationManager;
    private final View adView;
    private MediationExpressRenderListener listener;
    private boolean shown;

    public qw(Bridge bridge) {
        this.mediationManager = new MediationBaseManager(bridge.values().objectValue(1, String.class),
                bridge.values().objectValue(2, String.class));
        Context context = bridge.values().objectValue(0, Context.class);
        adView = StandInAdNative.placeholder(context, "信息流广告", Color.rgb(0x2E, 0x7D, 0x32));
        adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (100 * context.getResources().getDisplayMetrics().density)));
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown && listener != null) {
                    shown = true;
                    listener.onAdShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * Empty in this stub, so no dislike event ever fires; the real feed ad keeps the callback and
     * reports the user's dislike choice through it.
     */
    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    @Override
    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.listener = listener;
    }

    @Override
    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                ViewGroup.LayoutParams lp = adView.getLayoutParams();
                listener.onRenderSuccess(adView, lp.width, lp.height, true);
            }
        });
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }
}
