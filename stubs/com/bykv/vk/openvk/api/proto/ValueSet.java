/*
 * Stand-in for the ad SDK's ValueSet (com.bykv.vk; not served): values read by slot index.
 */
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    int intValue(int index);

    <T> T objectValue(int index, Class<T> cls);
}
