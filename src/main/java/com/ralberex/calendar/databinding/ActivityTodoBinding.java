package com.ralberex.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 待办界面
 */
public final class ActivityTodoBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView addImage;

    @NonNull
    public final RecyclerView firstListView;

    @NonNull
    public final RecyclerView secondListView;

    /**
     * firstListView and secondListView are both RecyclerView and bind by position, so swapping
     * them compiles and exchanges the two lists.
     */
    public ActivityTodoBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView backImage,
            @NonNull ImageView addImage,
            @NonNull RecyclerView firstListView,
            @NonNull RecyclerView secondListView) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.addImage = addImage;
        this.firstListView = firstListView;
        this.secondListView = secondListView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
