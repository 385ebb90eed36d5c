/*
 * Gives typed access to activity_splash. inflate builds the tree without a parent, checks iv_logo,
 * lv_eatBeans, pb_loading, splash_container and tv_loading_txt in that order, and keeps
 * lv_eatBeans, pb_loading and splash_container with the root RelativeLayout, which getRoot
 * returns. The first id not found ends inflate with a NullPointerException naming it.
 */
package com.ralberex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberex.calendar.widget.eat.LVEatBeans;
import com.ralberex.luckcalendar.R;

/**
 * 启动页界面
 */
public final class ActivitySplashBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * From lv_eatBeans.
     */
    @NonNull
    public final LVEatBeans eatBeansView;

    /**
     * From pb_loading.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * From splash_container.
     */
    @NonNull
    public final FrameLayout splashContainer;

    /**
     * Inflates activity_splash with no parent; all five ids must be present, or it throws naming
     * the first that is not.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_splash, null, false);
        int id;
        missingId: {
            // iv_logo is checked first, so a layout missing both it and pb_loading reports
            // iv_logo.
            id = R.id.iv_logo;
            ImageView imageView = ViewBindings.findChildViewById(root, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.lv_eatBeans;
            LVEatBeans eatBeansView = ViewBindings.findChildViewById(root, id);
            if (eatBeansView == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.splash_container;
            FrameLayout splashContainer = ViewBindings.findChildViewById(root, id);
            if (splashContainer == null) {
                break missingId;
            }

            // tv_loading_txt is the last check; passing it is the only way to reach the return.
            id = R.id.tv_loading_txt;
            TextView textView = ViewBindings.findChildViewById(root, id);
            if (textView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast.
            return new ActivitySplashBinding((RelativeLayout) root, eatBeansView, progressBar,
                    splashContainer);
        }
        // Reached only after a break. getResourceName gives the full package:type/name form, e.g.
        // com.ralberex.luckcalendar:id/pb_loading.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * containerLayout fills splashContainer.
     */
    public ActivitySplashBinding(@NonNull RelativeLayout rootLayout,
            @NonNull LVEatBeans eatBeansView,
            @NonNull ProgressBar progressBar,
            @NonNull FrameLayout containerLayout) {
        this.rootLayout = rootLayout;
        this.eatBeansView = eatBeansView;
        this.progressBar = progressBar;
        this.splashContainer = containerLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
