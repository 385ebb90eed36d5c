/*
 * Turns numbered express-ad callbacks into NativeExpressAdListener calls: 153101 passes an error
 * code and message, and 153102 wraps each Bridge in the slot-0 list in zg and delivers the new
 * list. Other ids are ignored, and every path returns null.
 */
package com.bytedance.sdk.openadsdk.z.k.k.k;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.h.k.k.zg;

import java.util.ArrayList;
import java.util.List;

import valueset.ValueSets;

/**
 * 模板广告bridge
 *
 */
public class ob implements Bridge {

    private ValueSet values;
    private final TTAdNative.NativeExpressAdListener listener;

    public ob(TTAdNative.NativeExpressAdListener listener) {
        this.listener = listener;
        this.values = ValueSets.DEFAULT;
    }

    @Override
    public ValueSet values() {
        return values;
    }

    @Override
    public <T> T call(int id, ValueSet valueSet, Class<T> cls) {
        // A null listener makes every call a no-op, whatever the id.
        if (this.listener == null) {
            return null;
        }
        switch (id) {
            case 153101:
                int intValue = valueSet.intValue(0);
                String stringValue = valueSet.objectValue(1, String.class);
                listener.onError(intValue, stringValue);
                break;
            case 153102:
                List<Bridge> ads = valueSet.objectValue(0, List.class);
                // A null list is treated as empty, so onNativeExpressAdLoad still fires with an
                // empty list; wrapped ads keep the input order.
                if (ads == null) {
                    ads = new ArrayList<>(0);
                }
                List<TTNativeExpressAd> tads = new ArrayList<>();
                for (Bridge obj : ads) {
                    tads.add(new zg(obj));
                }

                listener.onNativeExpressAdLoad(tads);
                break;

            default:
                break;
        }
        return null;
    }
}
