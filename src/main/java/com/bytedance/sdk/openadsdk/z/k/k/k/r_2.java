/*
 * Turns numbered native-ad callbacks into NativeAdListener calls: 143101 passes an error code and
 * message, and 143102 wraps each Bridge from the slot-0 list in cp and delivers them in the same
 * order. Other ids are ignored, and call always returns null.
 */
package com.bytedance.sdk.openadsdk.z.k.k.k;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.h.k.k.cp;

import java.util.ArrayList;
import java.util.List;

import valueset.ValueSets;

/**
 * 原生广告bridge
 *
 */
public class r_2 implements Bridge {

    private ValueSet values;
    private final TTAdNative.NativeAdListener listener;

    public r_2(TTAdNative.NativeAdListener listener) {
        this.listener = listener;
        this.values = ValueSets.DEFAULT;
    }

    @Override
    public ValueSet values() {
        return values;
    }

    @Override
    public <T> T call(int id, ValueSet valueSet, Class<T> cls) {
        // With no listener, nothing from the ValueSet is read.
        if (this.listener == null) {
            return null;
        }

        switch (id) {
            case 143101:
                int intValue = valueSet.intValue(0);
                String stringValue = valueSet.objectValue(1, String.class);
                listener.onError(intValue, stringValue);
                break;
            case 143102:
                List<Bridge> ads = valueSet.objectValue(0, List.class);
                // Null becomes an empty list, so onNativeAdLoad is called with zero ads instead of
                // the loop failing.
                if (ads == null) {
                    ads = new ArrayList<>(0);
                }
                List<TTNativeAd> tads = new ArrayList<>();
                for (Bridge obj : ads) {
                    tads.add(new cp(obj));
                }
                listener.onNativeAdLoad(tads);
                break;
            default:
                break;
        }
        return null;
    }
}
