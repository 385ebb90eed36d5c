/*
 * Turns numbered rewarded-video callbacks into RewardVideoAdListener calls. 124101 passes an error
 * code and message; 124102 and 124103 wrap the slot-0 Bridge in ba and report it as loaded or
 * cached; 124104 reports caching without an ad. values() gives ValueSets.DEFAULT, and call returns
 * null on every path.
 */
package com.bytedance.sdk.openadsdk.z.k.k.k;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.h.k.k.ba;

import valueset.ValueSets;

/**
 * 激励视频广告bridge
 *
 */
public class un implements Bridge {

    private ValueSet values;
    private final TTAdNative.RewardVideoAdListener listener;

    public un(TTAdNative.RewardVideoAdListener listener) {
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
            case 124101:
                int intValue = valueSet.intValue(0);
                String stringValue = valueSet.objectValue(1, String.class);
                listener.onError(intValue, stringValue);
                break;
            case 124102: {
                ba ad = new ba(valueSet.objectValue(0, Bridge.class));
                listener.onRewardVideoAdLoad(ad);
                break;
            }
            // A new ba wrapper is built here, separate from the one handed to onRewardVideoAdLoad,
            // even when both wrap the same Bridge.
            case 124103: {
                ba ad = new ba(valueSet.objectValue(0, Bridge.class));
                listener.onRewardVideoCached(ad);
                break;
            }
            case 124104:
                listener.onRewardVideoCached();
                break;
            default:
                break;
        }
        return null;
    }
}
