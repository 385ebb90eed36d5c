/*
 * The ad stand-in's loader (what TTAdSdk.getAdManager().createAdNative gives; the real SDK is not
 * served). Each load answers on the main thread with an ad: full-screen, reward and feed loads
 * through the project's bridge classes (com.bytedance.sdk.openadsdk.z.k.k.k). Ads show plain
 * placeholders. A test sets failCode to make every load fail with that code.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.z.k.k.k.h_2;
import com.bytedance.sdk.openadsdk.z.k.k.k.un;
import com.bytedance.sdk.openadsdk.z.k.k.k.wo;

import java.util.Collections;

import valueset.ValueSets;

public final class StandInAdNative implements TTAdNative {
    /** Non-zero: every load fails with this error code. */
    public static volatile int failCode;
    /** The eCPM each shown ad reports. */
    public static volatile String ecpm = "25.00";
    public static final String SDK_NAME = "pangle";
    /** How long a placeholder ad stays before it closes. */
    public static final long SHOW_MILLIS = 3000;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    StandInAdNative(Context context) {
        this.context = context;
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        main.post(() -> {
            if (failCode != 0) {
                listener.onSplashLoadFail(new CSJAdError(failCode, "no ad"));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(new MediationBaseManager(ecpm, SDK_NAME));
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    @Override
    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        answer(new wo(listener), 164101, 164102, Collections.singletonList(adBridge()));
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        answer(new h_2(listener), 132101, 132102, adBridge());
        answer(new h_2(listener), 0, 132104, null);
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        answer(new un(listener), 124101, 124102, adBridge());
        answer(new un(listener), 0, 124104, null);
    }

    /** Posts the load answer to the bridge: the error id with code and message, or the ad. */
    private void answer(Bridge callback, int errorId, int loadId, Object ad) {
        main.post(() -> {
            if (failCode != 0) {
                if (errorId != 0) {
                    callback.call(errorId, ValueSets.of(failCode, "no ad"), Void.class);
                }
            } else {
                callback.call(loadId, ValueSets.of(ad), Void.class);
            }
        });
    }

    /** The loaded ad as the SDK hands it to the bridges: the context, eCPM and network name. */
    private Bridge adBridge() {
        ValueSet values = ValueSets.of(context, ecpm, SDK_NAME);
        return new Bridge() {
            @Override
            public ValueSet values() {
                return values;
            }

            @Override
            public <T> T call(int id, ValueSet valueSet, Class<T> cls) {
                return null;
            }
        };
    }

    /** A plain coloured block with a label, standing for the ad's creative. */
    public static TextView placeholder(Context context, String label, int color) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(0xFFFFFFFF);
        view.setTextSize(20);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        return view;
    }

    /**
     * Covers the activity with a placeholder, runs onShow, and after SHOW_MILLIS removes it and
     * runs onClose.
     */
    public static void showFullScreen(Activity activity, String label, int color, Runnable onShow, Runnable onClose) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View cover = placeholder(activity, label, color);
        cover.setClickable(true);
        content.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onShow.run();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            content.removeView(cover);
            onClose.run();
        }, SHOW_MILLIS);
    }
}
