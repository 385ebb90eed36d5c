/*
 * Stand-in for Umeng's MobclickAgent (the served SDK cannot run under Robolectric, see
 * UMConfigure): each event is recorded in memory and written to the log.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MobclickAgent {
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        EVENTS.add(eventId);
        Log.i("MobclickAgent", "event " + eventId);
    }

    /** The events recorded so far, oldest first. */
    public static List<String> getEvents() {
        return new ArrayList<>(EVENTS);
    }
}
