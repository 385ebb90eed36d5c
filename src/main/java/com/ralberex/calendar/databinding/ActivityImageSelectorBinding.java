/*
 * Gives typed access to views of activity_image_selector. inflate builds the tree with no parent
 * and calls find for iv_back, ll_async_album, rv_image_list and tv_select_handle, passing the
 * results straight into the constructor; getRoot returns the root LinearLayout. find throws as
 * soon as one id is absent, so no binding is built.
 */
package com.ralberex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberex.luckcalendar.R;

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * 图片选择界面
 */
public final class ActivityImageSelectorBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * From iv_back.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * From ll_async_album.
     */
    @NonNull
    public final ShapeLinearLayout containerLayout;

    /**
     * From rv_image_list.
     */
    @NonNull
    public final RecyclerView listView;

    /**
     * From tv_select_handle.
     */
    @NonNull
    public final TextView titleText;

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

    @NonNull
    public static ActivityImageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_image_selector, null, false);
        // Java evaluates these arguments left to right, so the first absent id in this list is the
        // one reported.
        return new ActivityImageSelectorBinding((LinearLayout) root, find(root, R.id.iv_back),
                find(root, R.id.ll_async_album), find(root, R.id.rv_image_list), find(root, R.id.tv_select_handle));
    }

    /** Throws naming the id when the layout lacks the view. */
    private static <T extends View> T find(View root, int id) {
        // T is inferred from the constructor parameter at each call, so a view of another class
        // fails with ClassCastException at the call site, not here.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
