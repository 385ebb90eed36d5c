/*
 * Gives typed access to activity_webview. inflate builds the tree with no parent, finds
 * back_image, title_text and web_view, and the constructor keeps them with the root LinearLayout
 * that getRoot returns. The first id not found makes inflate throw a NullPointerException naming
 * it.
 */
package com.ralberex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberex.luckcalendar.R;

/**
 * 网页界面
 */
public final class ActivityWebviewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * From back_image.
     */
    @NonNull
    public final ImageView backImage;

    /**
     * From title_text.
     */
    @NonNull
    public final TextView titleText;

    /**
     * From web_view.
     */
    @NonNull
    public final WebView webView;

    /**
     * Inflates activity_webview with no parent: the back button, the title and the web view.
     */
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no LayoutParams from its layout_ attributes.
        View root = inflater.inflate(R.layout.activity_webview, null, false);
        int id;
        // id records the lookup in progress, so with web_view absent the first two checks pass and
        // the message names web_view.
        missingId: {
            id = R.id.back_image;
            ImageView backImage = ViewBindings.findChildViewById(root, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(root, id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException; arguments
            // follow lookup order.
            return new ActivityWebviewBinding((LinearLayout) root, backImage, titleText, webView);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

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
