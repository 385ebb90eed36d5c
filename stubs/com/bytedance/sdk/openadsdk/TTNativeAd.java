/*
 * Stand-in for the ad SDK's TTNativeAd (not served): the native ad type the project's bridge classes name; the
 * project calls none of its members.
 */
package com.bytedance.sdk.openadsdk;

public interface TTNativeAd {
}
