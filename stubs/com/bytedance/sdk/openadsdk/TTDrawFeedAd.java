/*
 * Stand-in for the ad SDK's TTDrawFeedAd (not served): the draw feed ad type the project's bridge classes name; the
 * project calls none of its members.
 */
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd {
}
