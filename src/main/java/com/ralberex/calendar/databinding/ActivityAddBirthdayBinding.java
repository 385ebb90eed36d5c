package com.ralberex.calendar.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 添加生日界面
 */
public final class ActivityAddBirthdayBinding implements ViewBinding {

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
     * Views bind by argument order only. leftText and rightText share a type, so a swap compiles
     * and silently exchanges them.
     */
    public ActivityAddBirthdayBinding(@NonNull LinearLayout rootLayout,
            @NonNull EditText inputField,
            @NonNull ImageView iconImage,
            @NonNull TextView leftText,
            @NonNull TextView rightText) {
        // No null check runs here despite @NonNull, so a null is kept until a caller touches the
        // field.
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
