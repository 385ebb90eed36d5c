/*
 * Stand-in for the ad SDK's MediationExpressRenderListener (not served): a feed ad's render and
 * show events.
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public interface MediationExpressRenderListener {
    void onAdShow();

    void onAdClick();

    void onRenderSuccess(View view, float width, float height, boolean isExpress);

    void onRenderFail(View view, String msg, int code);
}
