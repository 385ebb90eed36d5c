/*
 * Stand-in for the ad SDK's internal TTNativeAd over a Bridge (not served): the project's bridge r_2
 * builds it; the stand-in never loads this kind.
 */
package com.bytedance.sdk.openadsdk.h.k.k;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTNativeAd;

public class cp implements TTNativeAd {
    private final Bridge bridge;

    public cp(Bridge bridge) {
        this.bridge = bridge;
    }
}
