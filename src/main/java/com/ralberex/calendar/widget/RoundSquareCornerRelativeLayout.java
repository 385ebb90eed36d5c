/*
 * A RelativeLayout that stays square and clips its children to a rounded-corner path, which is
 * rebuilt whenever the size changes. The radius and two flags come from styled attributes. With
 * neither flag set, all four corners are rounded.
 */
package com.ralberex.calendar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ralberex.luckcalendar.R;

public class RoundSquareCornerRelativeLayout extends RelativeLayout {
    public final Path clipPath;
    public final float radius;
    public final RectF rect = new RectF();
    public final boolean roundBottom;
    public final boolean roundTop;

    public RoundSquareCornerRelativeLayout(Context context) {
        this(context, null);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        canvas.save();
        // save and restore keep the clip from affecting anything drawn after the children. The
        // layout's own background is drawn before dispatchDraw, so it is not clipped.
        canvas.clipPath(this.clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec makes the height follow the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.clipPath.reset();
        // left and top stay at 0, so the rect covers the whole view.
        this.rect.right = w;
        this.rect.bottom = h;
        if (this.roundBottom || this.roundTop) {
            if (this.roundBottom) {
                // Radii come as x, y pairs for the top-left, top-right, bottom-right and
                // bottom-left corners. This array rounds the bottom corners and keeps the top
                // square; the next array is its mirror.
                this.clipPath.addRoundRect(this.rect, new float[]{0.0f, 0.0f, 0.0f, 0.0f, this.radius, this.radius, this.radius, this.radius}, Path.Direction.CW);
            }
            if (this.roundTop) {
                this.clipPath.addRoundRect(this.rect, new float[]{this.radius, this.radius, this.radius, this.radius, 0.0f, 0.0f, 0.0f, 0.0f}, Path.Direction.CW);
            }
            return;
        }
        this.clipPath.addRoundRect(this.rect, this.radius, this.radius, Path.Direction.CW);
    }

    public RoundSquareCornerRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        TypedArray array = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.attrIdsTriple, 0, 0);
        this.radius = array.getDimension(1, 0.0f);
        this.roundBottom = array.getBoolean(2, false);
        this.roundTop = array.getBoolean(0, false);
        array.recycle();
        this.clipPath = new Path();
    }
}
