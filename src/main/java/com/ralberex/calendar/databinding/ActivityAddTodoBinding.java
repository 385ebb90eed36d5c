/*
 * Gives typed access to views of the activity_add_todo layout. inflate builds the tree without
 * attaching it to a parent, looks up iv_back, input_field, tv_todo_time and tv_save_todo in order,
 * and the constructor stores them beside the root LinearLayout returned by getRoot. When a lookup
 * returns null, inflate throws a NullPointerException with that view's resource name instead of
 * building the binding.
 */
package com.ralberex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberex.luckcalendar.R;

/**
 * 添加待办界面
 */
public final class ActivityAddTodoBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText inputField;

    /**
     * The iv_back view.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * The tv_todo_time view.
     */
    @NonNull
    public final TextView leftText;

    /**
     * The tv_save_todo view.
     */
    @NonNull
    public final TextView rightText;

    /**
     * Inflates activity_add_todo with no parent; a view missing from it throws, naming its id.
     */
    @NonNull
    public static ActivityAddTodoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes yield no LayoutParams until a
        // container adds it.
        View root = inflater.inflate(R.layout.activity_add_todo, null, false);
        int id;
        // Leaving this block by break is the only way to reach the throw, and id then names the
        // failed lookup, e.g. input_field if only that is missing.
        missingId: {
            id = R.id.iv_back;
            ImageView iconImage = ViewBindings.findChildViewById(root, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.input_field;
            EditText inputField = ViewBindings.findChildViewById(root, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.tv_todo_time;
            TextView leftText = ViewBindings.findChildViewById(root, id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.tv_save_todo;
            TextView rightText = ViewBindings.findChildViewById(root, id);
            if (rightText == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root.
            return new ActivityAddTodoBinding((LinearLayout) root, inputField, iconImage, leftText, rightText);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ActivityAddTodoBinding(@NonNull LinearLayout rootLayout,
            @NonNull EditText inputField,
            @NonNull ImageView iconImage,
            @NonNull TextView leftText,
            @NonNull TextView rightText) {
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.iconImage = iconImage;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
