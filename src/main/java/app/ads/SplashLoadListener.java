/*
 * Drives a splash ad from loading to display inside the wrapper's container. After a successful,
 * non-null load, the ad is stored in the wrapper and given a listener built from the wrapper and
 * both callbacks. Its old views are then cleared from the container, and the ad is shown there.
 * Load or render failures log the error code and message, then run onFailure.
 */
package app.ads;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.melsavan.adwrapper.wrapper.SplashAdWrapper;
import kotlin.jvm.functions.Function0;
import app.log.AdLog;
import kotlin.Unit;

public final class SplashLoadListener implements TTAdNative.CSJSplashAdListener {
    public final SplashAdWrapper wrapper;
    public final Function0<Unit> onShow;
    public final Function0<Unit> onFailure;

    public SplashLoadListener(SplashAdWrapper wrapper, Function0<Unit> onShow,
            Function0<Unit> onFailure) {
        this.wrapper = wrapper;
        this.onShow = onShow;
        this.onFailure = onFailure;
    }

    @Override
    public final void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
        // The same failure callback handles a null ad here and is also handed to the splash ad
        // listener.
        Function0<Unit> fallback = this.onFailure;
        if (csjSplashAd != null) {
            AdLog.log("adLog开屏加载成功");
            this.wrapper.splashAd = csjSplashAd;
            csjSplashAd.setSplashAdListener(
                    new SplashAdFallbackListener(this.wrapper, this.onShow, fallback));
            ViewGroup viewGroup = this.wrapper.container;
            // The container is cleared only when it is present, but showSplashView receives it
            // even when it is null.
            if (viewGroup != null) {
                viewGroup.removeAllViews();
            }
            csjSplashAd.showSplashView(this.wrapper.container);
        } else {
            fallback.invoke();
        }
    }

    @Override
    public final void onSplashLoadFail(CSJAdError adError) {
        StringBuilder sb = new StringBuilder("adLog开屏加载失败");
        // A null adError logs the text null for both the code and the message, and onFailure still
        // runs.
        AdLog.log(sb.append(adError != null ? Integer.valueOf(adError.getCode()) : null).toString());
        AdLog.log(new StringBuilder("adLog开屏加载失败").append(adError != null ? adError.getMsg() : null).toString());
        this.onFailure.invoke();
    }

    @Override
    public final void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError adError) {
        StringBuilder sb = new StringBuilder("adLog开屏渲染失败");
        AdLog.log(sb.append(adError != null ? Integer.valueOf(adError.getCode()) : null).toString());
        AdLog.log(new StringBuilder("adLog开屏渲染失败").append(adError != null ? adError.getMsg() : null).toString());
        this.onFailure.invoke();
    }

    @Override
    public final void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
        // A successful render is only logged; this listener does not call onShow.
        AdLog.log("adLog开屏渲染成功");
    }
}
