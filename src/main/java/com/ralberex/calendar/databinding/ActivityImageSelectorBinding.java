package com.ralberex.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * 图片选择界面
 */
public final class ActivityImageSelectorBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ShapeLinearLayout containerLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments bind by position. getRoot returns rootLayout, the first argument, not
     * containerLayout, even though both are linear layouts.
     */
    public ActivityImageSelectorBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView imageView,
            @NonNull ShapeLinearLayout containerLayout,
            @NonNull RecyclerView listView,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.listView = listView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
