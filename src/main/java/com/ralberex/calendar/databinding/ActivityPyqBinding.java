/*
 * Gives typed access to seven views of activity_pyq. inflate builds the tree without a parent and
 * resolves each id through find while building the constructor arguments, so the binding exists
 * only if every lookup succeeds; getRoot returns the root LinearLayout. find throws a
 * NullPointerException naming the first absent id.
 */
package com.ralberex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberex.luckcalendar.R;

import com.ralberex.calendar.widget.ninegridview.NineGridView;

/**
 * 朋友圈界面
 */
public final class ActivityPyqBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * From gallery.
     */
    @NonNull
    public final NineGridView nineGridView;

    /**
     * From iv_pyq_head.
     */
    @NonNull
    public final ImageView avatarImage;

    /**
     * From iv_back.
     */
    @NonNull
    public final ImageView contentImage;

    /**
     * From rv_pyq_head.
     */
    @NonNull
    public final RecyclerView listView;

    /**
     * From tv_pyq_wx.
     */
    @NonNull
    public final TextView nameText;

    /**
     * From tv_pyq_desc.
     */
    @NonNull
    public final TextView bodyText;

    /**
     * From tv_pyq_time.
     */
    @NonNull
    public final TextView timeText;

    public ActivityPyqBinding(@NonNull LinearLayout rootLayout,
            @NonNull NineGridView nineGridView,
            @NonNull ImageView avatarImage,
            @NonNull ImageView contentImage,
            @NonNull RecyclerView listView,
            @NonNull TextView nameText,
            @NonNull TextView bodyText,
            @NonNull TextView timeText) {
        this.rootLayout = rootLayout;
        this.nineGridView = nineGridView;
        this.avatarImage = avatarImage;
        this.contentImage = contentImage;
        this.listView = listView;
        this.nameText = nameText;
        this.bodyText = bodyText;
        this.timeText = timeText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityPyqBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_pyq, null, false);
        // Arguments run left to right, so if both gallery and iv_back are absent the message names
        // gallery.
        return new ActivityPyqBinding((LinearLayout) root, find(root, R.id.gallery),
                find(root, R.id.iv_pyq_head), find(root, R.id.iv_back), find(root, R.id.rv_pyq_head),
                find(root, R.id.tv_pyq_wx), find(root, R.id.tv_pyq_desc), find(root, R.id.tv_pyq_time));
    }

    /** Throws naming the id when the layout lacks the view. */
    private static <T extends View> T find(View root, int id) {
        // The cast to T happens at each call site, so a view of the wrong class throws
        // ClassCastException there, not inside find.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
