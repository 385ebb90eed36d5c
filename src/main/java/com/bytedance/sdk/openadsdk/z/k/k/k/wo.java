/*
 * Turns numbered feed-ad callbacks into FeedAdListener calls: 164101 passes an error code and
 * message, and 164102 wraps each Bridge in the slot-0 list in qw and delivers the list. Other ids
 * fall through to default and are ignored; call returns null on every path.
 */
package com.bytedance.sdk.openadsdk.z.k.k.k;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.h.k.k.qw;

import java.util.ArrayList;
import java.util.List;

import valueset.ValueSets;

/**
 * feed广告bridge
 *
 */
public class wo implements Bridge {

    private ValueSet values;
    private final TTAdNative.FeedAdListener listener;

    public wo(TTAdNative.FeedAdListener listener) {
        this.listener = listener;
        this.values = ValueSets.DEFAULT;
    }

    @Override
    public ValueSet values() {
        return values;
    }

    @Override
    public <T> T call(int id, ValueSet valueSet, Class<T> cls) {
        if (listener == null) {
            return null;
        }
        switch (id) {
            case 164101:
                int intValue = valueSet.intValue(0);
                String stringValue = valueSet.objectValue(1, String.class);
                listener.onError(intValue, stringValue);
                break;
            case 164102:
                // The unchecked cast trusts the elements to be Bridge; a mismatch surfaces as
                // ClassCastException inside the loop.
                List<Bridge> ads = valueSet.objectValue(0, List.class);
                // A missing list yields onFeedAdLoad with an empty list.
                if (ads == null) {
                    ads = new ArrayList<>(0);
                }
                List<TTFeedAd> tads = new ArrayList<>();
                for (Bridge obj : ads) {
                    tads.add(new qw(obj));
                }
                listener.onFeedAdLoad(tads);
                break;

            default:
                break;
        }
        return null;
    }
}
