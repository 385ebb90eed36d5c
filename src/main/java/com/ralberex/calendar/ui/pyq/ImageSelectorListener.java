/*
 * Reacts to events from the image selector adapter on behalf of its activity. A tap opens a
 * full-screen browser over a copy of the adapter's images, starting at the tapped position. A
 * change in the all-selected state updates the activity's flag and the title's icon and label.
 */
package com.ralberex.calendar.ui.pyq;

import android.content.Intent;

import util.FastClickUtils;

import com.ralberex.calendar.ui.pyq.adapter.ImageSelectorAdapter;
import com.ralberex.calendar.widget.MNImageEngine;
import com.ralberex.luckcalendar.R;
import com.maning.imagebrowserlibrary.MNImageBrowserActivity;

import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

public final class ImageSelectorListener implements ImageSelectorAdapter.SelectionListener {
    public final ImageSelectorAdapter adapter;
    public final ImageSelectorActivity activity;

    @Override
    public final void onItemClick(int position) {
        ImageBrowserConfig options = new ImageBrowserConfig();
        options.position = position;
        options.imageEngine = new MNImageEngine(this.activity);
        // Copying the adapter's images means later changes to that list leave the set given to the
        // browser untouched.
        ArrayList<String> list = new ArrayList<>();
        list.addAll(this.adapter.images);
        options.imageUrls = list;
        // ignore clicks that follow the previous one within 500 ms
        long currentTimeMillis = System.currentTimeMillis();
        // lastClickTime is static shared state and is updated even when a tap is rejected. So taps
        // at 0, 400 and 800 ms open the browser once, because the second and third each come
        // within 500 ms of the tap before.
        boolean fastClick = currentTimeMillis - FastClickUtils.lastClickTime <= 500;
        FastClickUtils.lastClickTime = currentTimeMillis;
        if (!fastClick) {
            ArrayList<String> urls = options.imageUrls;
            if (urls != null && urls.size() > 0 && options.imageEngine != null) {
                // A mode left at 0 is replaced with 2 before launch.
                if (options.mode == 0) {
                    options.mode = 2;
                }
                // The intent carries no extras, so this static field is all that hands the options
                // to the browser activity. It must be assigned before startActivity.
                MNImageBrowserActivity.imageBrowserConfig = options;
                Intent intent = new Intent(this.activity, MNImageBrowserActivity.class);
                try {
                    this.activity.startActivity(intent);
                    this.activity.overridePendingTransition(R.anim.mn_browser_enter_anim, 0);
                } catch (Exception e) {
                    this.activity.startActivity(intent);
                    this.activity.overridePendingTransition(R.anim.mn_browser_enter_anim, 0);
                }
            }
        }
    }

    @Override
    public final void onAllSelectedChanged(boolean allSelected) {
        // The flag is stored first. The title then shows the icon and the select-all or
        // deselect-all label that matches it.
        this.activity.allSelected = allSelected;
        if (!allSelected) {
            this.activity.getBinding().titleText.setCompoundDrawablesWithIntrinsicBounds(this.activity.defaultIcon.getValue(), null, null, null);
            this.activity.getBinding().titleText.setText("全选");
            return;
        }
        this.activity.getBinding().titleText.setCompoundDrawablesWithIntrinsicBounds(this.activity.activeIcon.getValue(), null, null, null);
        this.activity.getBinding().titleText.setText("取消全选");
    }

    public ImageSelectorListener(ImageSelectorActivity imageSelectorActivity, ImageSelectorAdapter imageSelectorAdapter) {
        this.activity = imageSelectorActivity;
        this.adapter = imageSelectorAdapter;
    }
}
