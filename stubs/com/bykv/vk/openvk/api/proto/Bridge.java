/*
 * Stand-in for the ad SDK's Bridge (com.bykv.vk; not served): a call target carrying values. The
 * project's bridge classes (com.bytedance.sdk.openadsdk.z.k.k.k) implement it for load callbacks.
 */
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    ValueSet values();

    <T> T call(int id, ValueSet valueSet, Class<T> cls);
}
