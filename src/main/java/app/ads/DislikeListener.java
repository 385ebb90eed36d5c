/*
 * Implements the dislike-interaction callback with empty bodies, so cancel, selection and show
 * events are accepted and ignored.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class DislikeListener implements TTAdDislike.DislikeInteractionCallback {
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSelected(int index, String name, boolean enforce) {
    }

    @Override
    public final void onShow() {
    }
}
