package com.ralberex.calendar.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 我的页面
 */
public final class FragmentMineBinding implements ViewBinding {

    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final RelativeLayout firstItemLayout;

    @NonNull
    public final RelativeLayout secondItemLayout;

    @NonNull
    public final RelativeLayout thirdItemLayout;

    @NonNull
    public final RelativeLayout fourthItemLayout;

    @NonNull
    public final RelativeLayout fifthItemLayout;

    @NonNull
    public final RelativeLayout sixthItemLayout;

    /**
     * Unlike the other bindings, there is no rootLayout: getRoot returns topFrame, the first
     * argument. The two frames share FrameLayout and the six items share RelativeLayout, so their
     * order is kept only by position.
     */
    public FragmentMineBinding(@NonNull FrameLayout topFrame,
            @NonNull FrameLayout bottomFrame,
            @NonNull RelativeLayout firstItemLayout,
            @NonNull RelativeLayout secondItemLayout,
            @NonNull RelativeLayout thirdItemLayout,
            @NonNull RelativeLayout fourthItemLayout,
            @NonNull RelativeLayout fifthItemLayout,
            @NonNull RelativeLayout sixthItemLayout) {
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.firstItemLayout = firstItemLayout;
        this.secondItemLayout = secondItemLayout;
        this.thirdItemLayout = thirdItemLayout;
        this.fourthItemLayout = fourthItemLayout;
        this.fifthItemLayout = fifthItemLayout;
        this.sixthItemLayout = sixthItemLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return topFrame;
    }
}
