/*
 * Stand-in for the ad SDK's MediationAdSlot (not served): the mediation options the project sets.
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

/**
 * Of the options the builder sets, only muted can be read back, through isMuted; the SDK's slot
 * also has getters for the others.
 */
public final class MediationAdSlot {
    private boolean splashShakeButton;
    private boolean splashPreLoad;
    private boolean muted;
    private float volume = 1f;
    private boolean bidNotify;

    private MediationAdSlot() {
    }

    public boolean isMuted() {
        return muted;
    }

    public static final class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setSplashShakeButton(boolean show) {
            slot.splashShakeButton = show;
            return this;
        }

        public Builder setSplashPreLoad(boolean preload) {
            slot.splashPreLoad = preload;
            return this;
        }

        public Builder setMuted(boolean muted) {
            slot.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            slot.volume = volume;
            return this;
        }

        public Builder setBidNotify(boolean notify) {
            slot.bidNotify = notify;
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }
}
