/*
 * Turns a press on the decrease button into repeated steps. Pressing posts the repeat task at
 * once, and lifting or cancelling removes it, ending the chain the task keeps rescheduling.
 */
package com.ralberex.calendar.widget;

import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public final class DecreaseTouchListener implements View.OnTouchListener {
    public final CounterView counterView;
    public final Handler handler;
    public final DecreaseRepeatTask repeatTask;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_UP) {
            Log.d("counter", "减ACTION_UP");
            this.handler.removeCallbacks(this.repeatTask);
        } else if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_CANCEL) {
                Log.d("counter", "减ACTION_UP");
                this.handler.removeCallbacks(this.repeatTask);
            }
        } else {
            Log.d("counter", "减ACTION_DOWN");
            this.handler.post(this.repeatTask);
        }
        // Returning true consumes every event, so the rest of the gesture, including the lift that
        // stops the repeat, keeps arriving here.
        return true;
    }

    public DecreaseTouchListener(CounterView counterView) {
        this.counterView = counterView;
        // The handler is created on the thread that builds the view, so the steps run on that
        // thread's looper.
        this.handler = new Handler();
        this.repeatTask = new DecreaseRepeatTask(this);
    }
}
