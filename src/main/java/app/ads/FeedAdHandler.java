/*
 * Receives the result of a feed ad request and, when at least one ad arrives, attaches a dislike
 * callback and an express render listener to the first ad, then starts rendering it. The render
 * listener is given that ad and the shared adHolder. Load errors and empty batches are only
 * logged.
 */
package app.ads;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

import app.log.AdLog;

public final class FeedAdHandler implements TTAdNative.FeedAdListener {
    public final AdContainer adHolder;
    public final AppCompatActivity activity;

    public FeedAdHandler(AdContainer adHolder, AppCompatActivity activity) {
        this.adHolder = adHolder;
        this.activity = activity;
    }

    @Override
    public final void onFeedAdLoad(List<TTFeedAd> list) {
        boolean isEmpty;
        // A null list and an empty list both count as empty, so neither reaches list.get(0).
        if (list != null && !list.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        if (!isEmpty) {
            AdLog.log("====adLog信息流加载成功");
            // Only the first ad of the batch is rendered
            TTFeedAd ad = list.get(0);
            ad.setDislikeCallback(this.activity, new DislikeListener());
            ad.setExpressRenderListener(new ExpressFeedAdListener(ad, this.adHolder));
            // Rendering starts only after both callbacks are set, so the render result already has
            // a listener to report to.
            ad.render();
            return;
        }
        AdLog.log("====adLog信息流加载成功没广告");
    }

    @Override
    public final void onError(int code, String message) {
        // Errors are only logged, and adHolder is never told of the failure.
        AdLog.log("====adLog信息流加载失败" + code);
        AdLog.log("====adLog信息流加载失败" + message);
    }
}
