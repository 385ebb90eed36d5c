/*
 * Starts the repeating increase task on press and removes it on lift or cancel. Other actions,
 * such as moves, leave it running.
 */
package com.ralberex.calendar.widget;

import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public final class IncreaseTouchListener implements View.OnTouchListener {
    public final CounterView counterView;
    public final Handler handler;
    public final IncreaseRepeatTask repeatTask;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            Log.d("counter", "加ACTION_DOWN");
            this.handler.post(this.repeatTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            Log.d("counter", "加ACTION_UP");
            this.handler.removeCallbacks(this.repeatTask);
        }
        // Consuming every event keeps the rest of the gesture, including the lift that stops the
        // repeat, coming to this listener.
        return true;
    }

    public IncreaseTouchListener(CounterView counterView) {
        this.counterView = counterView;
        this.handler = new Handler();
        this.repeatTask = new IncreaseRepeatTask(this);
    }
}
