/*
 * Stand-in for the ad SDK's internal TTDrawFeedAd over a Bridge (not served): the project's bridge k_2
 * builds it; the stand-in never loads this kind.
 */
package com.bytedance.sdk.openadsdk.h.k.k;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

public class to implements TTDrawFeedAd {
    private final Bridge bridge;

    public to(Bridge bridge) {
        this.bridge = bridge;
    }
}
