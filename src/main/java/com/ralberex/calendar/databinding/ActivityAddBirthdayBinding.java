/*
 * Gives typed access to views of the activity_add_birthday layout. inflate builds the tree with no
 * parent, checks iv_back, input_field, tv_birthday_time and tv_save_birthday in that order, and
 * passes the four views and the root LinearLayout to the constructor, whose final fields keep
 * them; getRoot returns the root. A missing id ends inflate with a NullPointerException that names
 * it.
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
 * 添加生日界面
 */
public final class ActivityAddBirthdayBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText inputField;

    /**
     * Holds the iv_back view.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * Holds the tv_birthday_time view.
     */
    @NonNull
    public final TextView leftText;

    /**
     * Holds the tv_save_birthday view.
     */
    @NonNull
    public final TextView rightText;

    /**
     * Inflates activity_add_birthday with no parent; a view missing from it throws, naming its id.
     */
    @NonNull
    public static ActivityAddBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_add_birthday, null, false);
        int id;
        // Every failed check breaks out of this block, skipping the return and leaving id on the
        // view that was not found.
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

            id = R.id.tv_birthday_time;
            TextView leftText = ViewBindings.findChildViewById(root, id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.tv_save_birthday;
            TextView rightText = ViewBindings.findChildViewById(root, id);
            if (rightText == null) {
                break missingId;
            }

            // Constructor order differs from lookup order: input_field is checked second but
            // passed first, ahead of the iv_back view. The root must be a LinearLayout or the cast
            // throws.
            return new ActivityAddBirthdayBinding((LinearLayout) root, inputField, iconImage, leftText, rightText);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ActivityAddBirthdayBinding(@NonNull LinearLayout rootLayout,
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
