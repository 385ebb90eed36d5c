/*
 * Binds the fragment_mine layout for a fragment: inflate takes the parent and attach flag it is
 * given, looks up one feed container and six item rows, and stores them with the root FrameLayout,
 * which getRoot returns. Row ids sit in an array checked by a loop, so rows[0] to rows[5] map in
 * order onto firstItemLayout through sixthItemLayout. Any id not found ends inflate with a
 * NullPointerException naming it.
 */
package com.ralberex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberex.luckcalendar.R;

/**
 * 我的页面
 */
public final class FragmentMineBinding implements ViewBinding {

    /**
     * The inflated root, cast to FrameLayout and returned by getRoot.
     */
    @NonNull
    public final FrameLayout topFrame;

    /**
     * From feed_container_mine, which is checked before the rows.
     */
    @NonNull
    public final FrameLayout feedContainerMine;

    @NonNull
    public final RelativeLayout firstItemLayout;

    @NonNull
    public final RelativeLayout secondItemLayout;

    @NonNull
    public final RelativeLayout thirdItemLayout;

    @NonNull
    public final RelativeLayout fourthItemLayout;

    @NonNull
    public final RelativeLayout fifthItemLayout;

    @NonNull
    public final RelativeLayout sixthItemLayout;

    /**
     * Inflates fragment_mine into parent's layout params; the six rows are found in the order the
     * fragment uses them (post maker, feedback, contact us, privacy, agreement, about).
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent lets the root's layout_ attributes become LayoutParams even when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_mine, parent, attachToParent);
        int id;
        missingId: {
            id = R.id.feed_container_mine;
            FrameLayout feedContainer = ViewBindings.findChildViewById(root, id);
            if (feedContainer == null) {
                break missingId;
            }
            // Position i becomes the (i+1)th item field, e.g. layout_privacy at index 3 becomes
            // fourthItemLayout.
            int[] rowIds = {R.id.layout_mine_pyq, R.id.layout_feed_back, R.id.layout_contact_us,
                    R.id.layout_privacy, R.id.layout_protocol, R.id.layout_about};
            RelativeLayout[] rows = new RelativeLayout[rowIds.length];
            for (int i = 0; i < rowIds.length; i++) {
                // id is set before each lookup so that breaking out of the loop, which also leaves
                // the labeled block, reports this row; e.g. with layout_protocol missing, i is 4
                // and the message names it.
                id = rowIds[i];
                rows[i] = ViewBindings.findChildViewById(root, id);
                if (rows[i] == null) {
                    break missingId;
                }
            }
            return new FragmentMineBinding((FrameLayout) root, feedContainer, rows[0], rows[1],
                    rows[2], rows[3], rows[4], rows[5]);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * bottomFrame fills feedContainerMine.
     */
    public FragmentMineBinding(@NonNull FrameLayout topFrame,
            @NonNull FrameLayout bottomFrame,
            @NonNull RelativeLayout firstItemLayout,
            @NonNull RelativeLayout secondItemLayout,
            @NonNull RelativeLayout thirdItemLayout,
            @NonNull RelativeLayout fourthItemLayout,
            @NonNull RelativeLayout fifthItemLayout,
            @NonNull RelativeLayout sixthItemLayout) {
        this.topFrame = topFrame;
        this.feedContainerMine = bottomFrame;
        this.firstItemLayout = firstItemLayout;
        this.secondItemLayout = secondItemLayout;
        this.thirdItemLayout = thirdItemLayout;
        this.fourthItemLayout = fourthItemLayout;
        this.fifthItemLayout = fifthItemLayout;
        this.sixthItemLayout = sixthItemLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return topFrame;
    }
}
