/*
 * Stand-in for the ad SDK's TTAdDislike (not served): the dislike callback type feed ads take.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
