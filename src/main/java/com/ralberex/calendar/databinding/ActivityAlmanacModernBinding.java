/*
 * Gives typed access to the two views of activity_almanac_modern. inflate builds the tree without
 * a parent, finds iv_back and rv_almanac_modern, and the constructor keeps them with the root
 * LinearLayout that getRoot returns. If either id is absent, inflate throws a NullPointerException
 * naming the first one not found.
 */
package com.ralberex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberex.luckcalendar.R;

/**
 * 老黄历
 */
public final class ActivityAlmanacModernBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Holds iv_back.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Holds rv_almanac_modern.
     */
    @NonNull
    public final RecyclerView listView;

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

    /**
     * Inflates activity_almanac_modern with no parent; a missing view throws, naming its id.
     */
    @NonNull
    public static ActivityAlmanacModernBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_almanac_modern, null, false);
        int id;
        // id holds the current lookup, so a break reports it; with both views absent, only iv_back
        // is named because the checks stop there.
        missingId: {
            id = R.id.iv_back;
            ImageView imageView = ViewBindings.findChildViewById(root, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.rv_almanac_modern;
            RecyclerView listView = ViewBindings.findChildViewById(root, id);
            if (listView == null) {
                break missingId;
            }
            // The root must be a LinearLayout or this cast throws.
            return new ActivityAlmanacModernBinding((LinearLayout) root, imageView, listView);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
