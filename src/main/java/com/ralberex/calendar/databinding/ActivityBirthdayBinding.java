/*
 * Gives typed access to views of activity_birthday. inflate builds the tree without a parent,
 * checks iv_back, iv_add_birthday and rv_birthday in that order, and passes them with the root
 * LinearLayout to the constructor; getRoot returns the root. The first id not found makes inflate
 * throw a NullPointerException naming it.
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
 * 生日界面
 */
public final class ActivityBirthdayBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * From iv_back.
     */
    @NonNull
    public final ImageView backImage;

    /**
     * From iv_add_birthday.
     */
    @NonNull
    public final ImageView addImage;

    /**
     * From rv_birthday.
     */
    @NonNull
    public final RecyclerView listView;

    /**
     * Inflates activity_birthday with no parent; a view missing from it throws, naming its id.
     */
    @NonNull
    public static ActivityBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_birthday, null, false);
        int id;
        // A null from any lookup breaks to the throw below with id on that lookup, e.g.
        // rv_birthday when the list is absent.
        missingId: {
            id = R.id.iv_back;
            ImageView backImage = ViewBindings.findChildViewById(root, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.iv_add_birthday;
            ImageView addImage = ViewBindings.findChildViewById(root, id);
            if (addImage == null) {
                break missingId;
            }

            id = R.id.rv_birthday;
            RecyclerView listView = ViewBindings.findChildViewById(root, id);
            if (listView == null) {
                break missingId;
            }

            // Argument order matches the lookups; the root must be a LinearLayout for the cast.
            return new ActivityBirthdayBinding((LinearLayout) root, backImage, addImage, listView);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ActivityBirthdayBinding(@NonNull LinearLayout rootLayout,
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
