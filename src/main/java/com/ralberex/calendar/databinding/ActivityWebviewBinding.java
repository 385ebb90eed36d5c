package com.ralberex.calendar.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 网页界面
 */
public final class ActivityWebviewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final WebView webView;

    /**
     * Each argument has its own distinct type, so a misordered call fails to compile. getRoot
     * returns rootLayout.
     */
    public ActivityWebviewBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView backImage,
            @NonNull TextView titleText,
            @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.titleText = titleText;
        this.webView = webView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
