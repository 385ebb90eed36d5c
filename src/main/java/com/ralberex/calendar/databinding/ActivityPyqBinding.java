package com.ralberex.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralberex.calendar.widget.ninegridview.NineGridView;

/**
 * 朋友圈界面
 */
public final class ActivityPyqBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final NineGridView nineGridView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView contentImage;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView timeText;

    /**
     * Eight views bind by position. avatarImage and contentImage are both ImageView, and nameText,
     * bodyText and timeText are all TextView, so an order mistake within either group compiles and
     * binds the wrong views.
     */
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
}
