/*
 * Performs one increase step and reposts itself after 100 ms. Holding the button therefore adds
 * about ten steps a second until the listener removes the task.
 */
package com.ralberex.calendar.widget;

import android.util.Log;

public final class IncreaseRepeatTask implements Runnable {
    public final IncreaseTouchListener touchListener;

    @Override
    public final void run() {
        Log.d("counter", "加:按下");
        CounterView.increase(this.touchListener.counterView);
        this.touchListener.handler.postDelayed(this.touchListener.repeatTask, 100);
    }

    public IncreaseRepeatTask(IncreaseTouchListener increaseTouchListener) {
        this.touchListener = increaseTouchListener;
    }
}
