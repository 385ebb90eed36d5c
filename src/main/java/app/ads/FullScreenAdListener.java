/*
 * Handles the outcome of a full-screen video ad request for one activity. A loaded ad is stored in
 * the shared holder and given an interaction listener built from that holder and the fallback. It
 * is then shown at once if its mediation manager reports it ready. A load error or a null ad runs
 * the fallback instead, and cache notifications are ignored.
 */
package app.ads;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.ralberex.calendar.base.BaseActivity;
import kotlin.jvm.functions.Function0;
import app.log.AdLog;
import kotlin.Unit;

public final class FullScreenAdListener implements TTAdNative.FullScreenVideoAdListener {
    public final FullScreenAdHolder adHolder;
    public final AppCompatActivity activity;
    public final Function0<Unit> fallbackAction;

    public FullScreenAdListener(Function0<Unit> fallbackAction, FullScreenAdHolder adHolder, BaseActivity activity) {
        this.fallbackAction = fallbackAction;
        this.adHolder = adHolder;
        this.activity = activity;
    }

    @Override
    public final void onError(int code, String msg) {
        AdLog.log("adLog插屏加载失败" + code);
        AdLog.log("adLog插屏加载失败" + msg);
        this.fallbackAction.invoke();
    }

    @Override
    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        if (ttFullScreenVideoAd != null) {
            // The ad is stored in the holder before the listener is attached, so the holder
            // already has it when interaction callbacks begin.
            this.adHolder.fullScreenAd = ttFullScreenVideoAd;
            ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(
                    new FullScreenAdInteractionListener(this.adHolder, this.fallbackAction));
            // When the ad is not ready, nothing is shown and the fallback is not run; the ad stays
            // in the holder.
            if (ttFullScreenVideoAd.getMediationManager().isReady()) {
                ttFullScreenVideoAd.showFullScreenVideoAd(this.activity);
                return;
            }
            return;
        }
        this.fallbackAction.invoke();
    }

    /**
     * Both cache callbacks are empty, so showing depends only on the load callback above.
     */
    @Override
    public final void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
    }

    @Override
    public final void onFullScreenVideoCached() {
    }
}
