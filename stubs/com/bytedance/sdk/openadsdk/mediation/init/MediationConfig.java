/*
 * Stand-in for the ad SDK's mediation config: the builder calls the project makes, kept as values.
 */
package com.bytedance.sdk.openadsdk.mediation.init;

public final class MediationConfig {
    private MediationConfigUserInfoForSegment userInfo;
    private String publisherDid;
    private boolean https;

    public String getPublisherDid() {
        return publisherDid;
    }

    public static final class Builder {
        private final MediationConfig config = new MediationConfig();

        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment info) {
            config.userInfo = info;
            return this;
        }

        /**
         * Ignored in this stub, unlike the real builder, which keeps the flag in the config.
         */
        public Builder setOpenAdnTest(boolean open) {
            return this;
        }

        public Builder setPublisherDid(String did) {
            config.publisherDid = did;
            return this;
        }

        public Builder setHttps(boolean https) {
            config.https = https;
            return this;
        }

        public MediationConfig build() {
            return config;
        }
    }
}
