package com.ralberex.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 关于界面
 */
public final class ActivityAboutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView versionText;

    /**
     * Arguments bind by position alone. titleText and versionText are both TextView, so swapping
     * them still compiles but exchanges the two views.
     */
    public ActivityAboutBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView logoImage,
            @NonNull TextView titleText,
            @NonNull TextView versionText) {
        // @NonNull is only an annotation and nothing checks it here, so a null argument is stored
        // and fails later, when used.
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.versionText = versionText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
