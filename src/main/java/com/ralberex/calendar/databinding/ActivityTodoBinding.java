/*
 * Gives typed access to views of activity_todo. inflate builds the tree with no parent, finds
 * iv_back, iv_add_todo, rv_undone_book and rv_done_book in that order, and passes them with the
 * root LinearLayout to the constructor; getRoot returns the root. A missing id stops inflate with
 * a NullPointerException that names it.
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
 * 待办界面
 */
public final class ActivityTodoBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * From iv_back.
     */
    @NonNull
    public final ImageView backImage;

    /**
     * From iv_add_todo.
     */
    @NonNull
    public final ImageView addImage;

    /**
     * From rv_undone_book, the first of the two lists looked up.
     */
    @NonNull
    public final RecyclerView firstListView;

    /**
     * From rv_done_book.
     */
    @NonNull
    public final RecyclerView secondListView;

    /**
     * Inflates activity_todo with no parent; a view missing from it throws, naming its id.
     */
    @NonNull
    public static ActivityTodoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no LayoutParams until it is
        // added somewhere.
        View root = inflater.inflate(R.layout.activity_todo, null, false);
        int id;
        // A break leaves id on the failed lookup, e.g. rv_done_book when every other view exists.
        missingId: {
            id = R.id.iv_back;
            ImageView backImage = ViewBindings.findChildViewById(root, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.iv_add_todo;
            ImageView addImage = ViewBindings.findChildViewById(root, id);
            if (addImage == null) {
                break missingId;
            }

            id = R.id.rv_undone_book;
            RecyclerView firstListView = ViewBindings.findChildViewById(root, id);
            if (firstListView == null) {
                break missingId;
            }

            id = R.id.rv_done_book;
            RecyclerView secondListView = ViewBindings.findChildViewById(root, id);
            if (secondListView == null) {
                break missingId;
            }

            // The lists go in lookup order, undone then done; the root must be a LinearLayout for
            // the cast.
            return new ActivityTodoBinding((LinearLayout) root, backImage, addImage, firstListView, secondListView);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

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
