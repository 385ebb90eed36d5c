package com.ralberex.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 账本界面
 */
public final class ActivityBookBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView addImage;

    @NonNull
    public final RecyclerView listView;

    /**
     * Arguments bind by position. backImage and addImage share the ImageView type, so an order
     * mistake between them still compiles.
     */
    public ActivityBookBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView backImage,
            @NonNull ImageView addImage,
            @NonNull RecyclerView listView) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.addImage = addImage;
        this.listView = listView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
