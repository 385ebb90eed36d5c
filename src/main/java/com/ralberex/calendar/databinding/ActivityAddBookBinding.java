package com.ralberex.calendar.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 添加账本界面
 */
public final class ActivityAddBookBinding implements ViewBinding {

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
     * The order of the arguments is the only link to the fields. leftText and rightText are both
     * TextView, so a swap compiles unnoticed.
     */
    public ActivityAddBookBinding(@NonNull LinearLayout rootLayout,
            @NonNull EditText inputField,
            @NonNull ImageView iconImage,
            @NonNull TextView leftText,
            @NonNull TextView rightText) {
        // The fields are final and set only here, so the binding cannot be pointed at other views
        // after construction.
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
