/*
 * Stand-in for getActivity's Toaster (com.hjq.toast; not served): init keeps the application,
 * show puts up a plain Android toast on the main thread.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {
    private static Application application;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static boolean isInit() {
        return application != null;
    }

    public static void show(CharSequence text) {
        if (application == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        Runnable show = () -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
