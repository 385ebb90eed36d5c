/*
 * Stand-in for the ad SDK's TTNativeExpressAd (not served): the native express ad type the project's bridge classes name; the
 * project calls none of its members.
 */
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
}
