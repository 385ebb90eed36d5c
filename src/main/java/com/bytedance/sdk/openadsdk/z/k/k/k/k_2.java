/*
 * Turns numbered draw-feed callbacks into DrawFeedAdListener calls: 172101 passes an error code
 * and message, and 172102 reads a list from slot 0, wraps each element in to and delivers the
 * result. Other ids are ignored, and call returns null on every path.
 */
package com.bytedance.sdk.openadsdk.z.k.k.k;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.h.k.k.to;

import java.util.ArrayList;
import java.util.List;

import valueset.ValueSets;

/**
 * draw广告bridge
 *
 */
public class k_2 implements Bridge {

    private ValueSet values;
    private final TTAdNative.DrawFeedAdListener listener;

    public k_2(TTAdNative.DrawFeedAdListener listener) {
        super();
        this.listener = listener;
        this.values = ValueSets.DEFAULT;
    }

    @Override
    public ValueSet values() {
        return values;
    }

    @Override
    public <T> T call(int id, ValueSet valueSet, Class<T> cls) {
        if (this.listener == null) {
            return null;
        }

        switch (id) {
            case 172101:
                int intValue = valueSet.intValue(0);
                String stringValue = valueSet.objectValue(1, String.class);
                listener.onError(intValue, stringValue);
                break;
            case 172102:
                // The raw List cast is unchecked; each element is cast to Bridge only in the loop,
                // so another element type throws ClassCastException there.
                List<Bridge> ads = valueSet.objectValue(0, List.class);
                // A missing list still yields onDrawFeedAdLoad with zero ads.
                if (ads == null) {
                    ads = new ArrayList<>(0);
                }
                List<TTDrawFeedAd> tads = new ArrayList<>();
                for (Bridge obj : ads) {
                    tads.add(new to(obj));
                }
                listener.onDrawFeedAdLoad(tads);
                break;
            default:
                break;
        }
        return null;
    }
}
