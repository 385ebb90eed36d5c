/*
 * Stand-in for the ad SDK's per-ad mediation manager (not served): readiness, the shown eCPM and
 * release. A destroyed ad is no longer ready.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationBaseManager {
    private final MediationAdEcpmInfo showEcpm;
    private boolean destroyed;

    public MediationBaseManager(String ecpm, String sdkName) {
        this.showEcpm = new MediationAdEcpmInfo(ecpm, sdkName);
    }

    public boolean isReady() {
        return !destroyed;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public void destroy() {
        destroyed = true;
    }
}
