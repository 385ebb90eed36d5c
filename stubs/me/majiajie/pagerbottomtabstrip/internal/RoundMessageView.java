/*
 * Stand-in for pager-bottom-tab-strip's RoundMessageView (not served by the registries): a tab's
 * red badge, a dot for "has message" or the message count (99+ above 99); hidden when neither.
 */
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class RoundMessageView extends TextView {
    private boolean hasMessage;
    private int number;

    public RoundMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.RED);
        badge.setCornerRadius(100f);
        setBackground(badge);
        setTextColor(Color.WHITE);
        setTextSize(10f);
        setGravity(Gravity.CENTER);
        int dot = (int) (8 * getResources().getDisplayMetrics().density);
        setMinWidth(dot);
        setMinHeight(dot);
        update();
    }

    public void setHasMessage(boolean hasMessage) {
        this.hasMessage = hasMessage;
        update();
    }

    public void setMessageNumber(int number) {
        this.number = number;
        update();
    }

    private void update() {
        setText(number > 99 ? "99+" : number > 0 ? String.valueOf(number) : "");
        setVisibility(number > 0 || hasMessage ? View.VISIBLE : View.INVISIBLE);
    }
}
