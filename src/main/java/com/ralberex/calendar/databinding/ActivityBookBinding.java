/*
 * Gives typed access to views of activity_book. inflate creates the tree with no parent, finds
 * iv_back, iv_add_book and rv_book in turn, and constructs the binding from them and the root
 * LinearLayout, which getRoot returns. A lookup that returns null ends inflate with a
 * NullPointerException naming that id.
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
 * 账本界面
 */
public final class ActivityBookBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * From iv_back.
     */
    @NonNull
    public final ImageView backImage;

    /**
     * From iv_add_book.
     */
    @NonNull
    public final ImageView addImage;

    /**
     * From rv_book.
     */
    @NonNull
    public final RecyclerView listView;

    /**
     * Inflates activity_book with no parent; a view missing from it throws, naming its id.
     */
    @NonNull
    public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes give no LayoutParams until it is
        // added to a container.
        View root = inflater.inflate(R.layout.activity_book, null, false);
        int id;
        // id is updated before every lookup, so the throw after a break names the failed one, e.g.
        // iv_add_book if only that is missing.
        missingId: {
            id = R.id.iv_back;
            ImageView backImage = ViewBindings.findChildViewById(root, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.iv_add_book;
            ImageView addImage = ViewBindings.findChildViewById(root, id);
            if (addImage == null) {
                break missingId;
            }

            id = R.id.rv_book;
            RecyclerView listView = ViewBindings.findChildViewById(root, id);
            if (listView == null) {
                break missingId;
            }

            return new ActivityBookBinding((LinearLayout) root, backImage, addImage, listView);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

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
