/*
 * Draws a looping loading animation on a canvas. A ValueAnimator drives progress from 0 to 1 every
 * two seconds, and each update triggers onDraw, which places the eater and the remaining beans
 * from that one value. startAnim() and stopAnim() own the animator, and detaching from the window
 * stops it.
 */
package com.ralberex.calendar.widget.eat;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 吃豆加载动画：一个张合嘴巴的圆从左向右移动，吃掉前方的豆子，循环播放。
 */
public class LVEatBeans extends View {
    private static final int BEANS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF eater = new RectF();
    private ValueAnimator animator;
    // 0..1: how far the eater has gone across the view in this round.
    private float progress;

    public LVEatBeans(Context context) {
        this(context, null);
    }

    public LVEatBeans(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setViewColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** Starts (or restarts) the looping animation. */
    public void startAnim() {
        stopAnim();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        // Every frame stores the new value and redraws; nothing else writes progress.
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endlessly repeating animator so it does not keep running after the view is
        // removed.
        stopAnim();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float w = getWidth();
        float radius = h / 2f;
        // x runs from radius to w - radius, keeping the circle inside the view; for example, h =
        // 40 and w = 240 give x = 120 at progress 0.5.
        float x = radius + progress * (w - 2 * radius);
        // Beans lie evenly along the way; those behind the eater's centre are eaten.
        float beanRadius = radius / 5f;
        for (int i = 1; i <= BEANS; i++) {
            float bx = radius + i * (w - 2 * radius) / BEANS;
            // In the same example the beans sit at 60, 100, 140, 180 and 220; with x = 120 only
            // those past 130 (140, 180 and 220) are drawn.
            if (bx > x + radius / 2f) {
                canvas.drawCircle(bx, h / 2f, beanRadius, paint);
            }
        }
        // The mouth opens and closes four times per round.
        float mouth = 40f * Math.abs((float) Math.sin(progress * Math.PI * 4));
        eater.set(x - radius, 0, x + radius, h);
        // The wedge starts at mouth degrees and sweeps the rest, leaving a gap centred on 0°,
        // pointing right; at progress 0.125 mouth is 40, which makes a gap of 80°.
        canvas.drawArc(eater, mouth, 360f - 2 * mouth, true, paint);
    }
}
