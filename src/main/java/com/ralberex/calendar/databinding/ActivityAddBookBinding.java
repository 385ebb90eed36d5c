/*
 * Gives typed access to views of the activity_add_book layout. inflate creates the tree without a
 * parent, finds iv_back, input_field, tv_book_time and tv_save_book one by one, and builds the
 * binding from them and the root LinearLayout, which getRoot returns. The first lookup that comes
 * back null makes inflate throw a NullPointerException naming that id, so no binding is built with
 * a null field.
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
 * 添加账本界面
 */
public final class ActivityAddBookBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText inputField;

    /**
     * Set from iv_back.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * Set from tv_book_time.
     */
    @NonNull
    public final TextView leftText;

    /**
     * Set from tv_save_book.
     */
    @NonNull
    public final TextView rightText;

    /**
     * Inflates activity_add_book with no parent; a view missing from it throws, naming its id.
     */
    @NonNull
    public static ActivityAddBookBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_add_book, null, false);
        int id;
        // id is reassigned before each lookup, so after a break it still names the view that
        // failed, e.g. tv_book_time when only that one is absent.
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

            id = R.id.tv_book_time;
            TextView leftText = ViewBindings.findChildViewById(root, id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.tv_save_book;
            TextView rightText = ViewBindings.findChildViewById(root, id);
            if (rightText == null) {
                break missingId;
            }

            // The root element of activity_add_book must be a LinearLayout for this cast to pass.
            return new ActivityAddBookBinding((LinearLayout) root, inputField, iconImage, leftText, rightText);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ActivityAddBookBinding(@NonNull LinearLayout rootLayout,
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
