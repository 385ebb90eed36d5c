/*
 * Gives typed access to views of the activity_about layout. inflate builds the tree without a
 * parent, looks up iv_back, tv_bei_an and tv_version in that order, and hands them with the root
 * LinearLayout to the constructor; getRoot returns that root. The first id not found ends inflate
 * with a NullPointerException naming it.
 */
package com.ralberex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberex.luckcalendar.R;

/**
 * 关于界面
 */
public final class ActivityAboutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Filled by inflate with the view whose id is iv_back.
     */
    @NonNull
    public final ImageView logoImage;

    /**
     * Filled by inflate with the tv_bei_an view.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView versionText;

    /**
     * Inflates activity_about with no parent: the back button, the version line and the 备案 link.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes get no LayoutParams; the container it
        // is added to supplies them.
        View root = inflater.inflate(R.layout.activity_about, null, false);
        int id;
        // A break leaves id on the lookup that failed, e.g. a layout without tv_version reaches
        // the throw naming tv_version.
        missingId: {
            id = R.id.iv_back;
            ImageView backImage = ViewBindings.findChildViewById(root, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.tv_bei_an;
            TextView beiAnText = ViewBindings.findChildViewById(root, id);
            if (beiAnText == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView versionText = ViewBindings.findChildViewById(root, id);
            if (versionText == null) {
                break missingId;
            }

            return new ActivityAboutBinding((LinearLayout) root, backImage, beiAnText, versionText);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ActivityAboutBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView logoImage,
            @NonNull TextView titleText,
            @NonNull TextView versionText) {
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
