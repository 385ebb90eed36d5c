package com.ralberex.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 老黄历
 */
public final class ActivityAlmanacModernBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView listView;

    /**
     * Each field is final and set only here. getRoot returns rootLayout, so a different root needs
     * a new binding.
     */
    public ActivityAlmanacModernBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView imageView,
            @NonNull RecyclerView listView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.listView = listView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
