package com.ralberex.calendar.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
    @Override
    public final void onMeasure(int i, int i2) {
        // Reusing the width spec as the height spec makes the view square.
        super.onMeasure(i, i);
    }

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
