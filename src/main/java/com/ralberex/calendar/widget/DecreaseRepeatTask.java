/*
 * Performs one decrease step for the held button and reposts itself on the listener's handler
 * after 1000 ms. The chain continues until the listener removes its callbacks.
 */
package com.ralberex.calendar.widget;

import android.util.Log;

public final class DecreaseRepeatTask implements Runnable {
    public final DecreaseTouchListener touchListener;

    @Override
    public final void run() {
        Log.d("counter", "减:按下");
        CounterView.decrease(this.touchListener.counterView);
        this.touchListener.handler.postDelayed(this.touchListener.repeatTask, 1000);
    }

    public DecreaseRepeatTask(DecreaseTouchListener decreaseTouchListener) {
        this.touchListener = decreaseTouchListener;
    }
}
