package com.ralberex.calendar.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

/**
 * 提建议界面
 */
public final class ActivityFeedbackBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText titleInput;

    @NonNull
    public final ShapeEditText contentInput;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ShapeTextView submitButton;

    /**
     * Seven views bind by position. hintText and countText are both TextView, so their order must
     * match the fields, or the two views are exchanged without any compile error.
     */
    public ActivityFeedbackBinding(@NonNull LinearLayout rootLayout,
            @NonNull EditText titleInput,
            @NonNull ShapeEditText contentInput,
            @NonNull ImageView imageView,
            @NonNull TextView hintText,
            @NonNull TextView countText,
            @NonNull ShapeTextView submitButton) {
        this.rootLayout = rootLayout;
        this.titleInput = titleInput;
        this.contentInput = contentInput;
        this.imageView = imageView;
        this.hintText = hintText;
        this.countText = countText;
        this.submitButton = submitButton;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
