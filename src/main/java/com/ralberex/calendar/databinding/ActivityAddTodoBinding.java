package com.ralberex.calendar.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 添加待办界面
 */
public final class ActivityAddTodoBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    /**
     * Binding is positional. leftText and rightText are both TextView, so passing them in the
     * wrong order compiles and exchanges the two views.
     */
    public ActivityAddTodoBinding(@NonNull LinearLayout rootLayout,
            @NonNull EditText inputField,
            @NonNull ImageView iconImage,
            @NonNull TextView leftText,
            @NonNull TextView rightText) {
        // Nothing enforces @NonNull at runtime, so a null argument is stored as is.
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
