/*
 * Turns numbered full-screen video callbacks, each carrying a ValueSet, into calls on a
 * FullScreenVideoAdListener. call switches on the id: 132101 passes an error code and message,
 * 132102 and 132103 wrap the Bridge in slot 0 in e_2 and report it as loaded or cached, and 132104
 * reports caching with no ad. values() returns ValueSets.DEFAULT, and call returns null on every
 * path.
 */
package com.bytedance.sdk.openadsdk.z.k.k.k;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.h.k.k.e_2;

import valueset.ValueSets;

/**
 * 全屏视频广告bridge
 *
 */
public class h_2 implements Bridge {

    private ValueSet values;
    private final TTAdNative.FullScreenVideoAdListener listener;

    public h_2(TTAdNative.FullScreenVideoAdListener listener) {
        this.listener = listener;
        this.values = ValueSets.DEFAULT;
    }

    @Override
    public ValueSet values() {
        return values;
    }

    @Override
    public <T> T call(int id, ValueSet valueSet, Class<T> cls) {
        // Without a listener the ValueSet is never read, and every id is dropped.
        if (this.listener == null) {
            return null;
        }
        switch (id) {
            case 132101:
                int intValue = valueSet.intValue(0);
                String stringValue = valueSet.objectValue(1, String.class);
                listener.onError(intValue, stringValue);
                break;
            case 132102: {
                e_2 ad = new e_2(valueSet.objectValue(0, Bridge.class));
                listener.onFullScreenVideoAdLoad(ad);
                break;
            }
            case 132103: {
                e_2 ad = new e_2(valueSet.objectValue(0, Bridge.class));
                listener.onFullScreenVideoCached(ad);
                break;
            }
            case 132104:
                listener.onFullScreenVideoCached();
                break;
            default:
                break;
        }
        return null;
    }
}
