/*
 * Stand-in for the ad SDK's TTAdManager (not served): makes the ad loader for a context.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new StandInAdNative(context);
    }
}
