/*
 * Stand-in for the ad SDK's internal TTNativeExpressAd over a Bridge (not served): the project's bridge ob
 * builds it; the stand-in never loads this kind.
 */
package com.bytedance.sdk.openadsdk.h.k.k;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class zg implements TTNativeExpressAd {
    private final Bridge bridge;

    public zg(Bridge bridge) {
        this.bridge = bridge;
    }
}
