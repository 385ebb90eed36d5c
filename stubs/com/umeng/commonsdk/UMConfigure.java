/*
 * Stand-in for Umeng's UMConfigure. The served SDK (com.umeng.umsdk:common 9.8.9) cannot run under
 * Robolectric: its classes fail bytecode verification ("Expecting a stackmap frame"). Keeps the
 * app key and channel; init after consent marks analytics as started.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String appKey;
    private static String channel;
    private static boolean initialized;

    private UMConfigure() {
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
        Log.i("UMConfigure", "preInit " + key + " channel " + channelName);
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        preInit(context, key, channelName);
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }

    public static String getChannel() {
        return channel;
    }
}
