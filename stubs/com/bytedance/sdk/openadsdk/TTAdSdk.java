/*
 * Stand-in for the ad SDK's entry point (com.bytedance.sdk.openadsdk; not served by any registry
 * reachable here). init keeps the config, start reports success on the main thread, getAdManager
 * makes the loaders (StandInAdNative).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static boolean started;
    private static final TTAdManager adManager = new TTAdManager();

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /** Answers on the main thread: success after init, else a failure. */
    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config == null) {
                callback.fail(4000, "TTAdSdk.init was not called");
            } else {
                started = true;
                callback.success();
            }
        });
    }

    public static boolean isSdkReady() {
        return started;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    public static TTAdConfig getConfig() {
        return config;
    }
}
