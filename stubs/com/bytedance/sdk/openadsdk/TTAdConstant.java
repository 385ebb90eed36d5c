/*
 * Stand-in for the ad SDK's TTAdConstant (not served): the orientation constant the project uses.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;

    private TTAdConstant() {
    }
}
