/*
 * Stand-in for the ad SDK's eCPM info (not served): the shown ad's eCPM and the network's name.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationAdEcpmInfo {
    private final String ecpm;
    private final String sdkName;

    public MediationAdEcpmInfo(String ecpm, String sdkName) {
        this.ecpm = ecpm;
        this.sdkName = sdkName;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getSdkName() {
        return sdkName;
    }
}
