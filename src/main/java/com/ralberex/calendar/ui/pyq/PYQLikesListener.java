/*
 * Handles the picture row on the likes screen: the add cell checks image permissions and then
 * opens the image selector, and tapping a picture removes it. A missing permission is reported
 * through the activity's content dialog, which receives a title, an explanation and the permission
 * name.
 */
package com.ralberex.calendar.ui.pyq;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;

import com.ralberex.calendar.ui.pyq.adapter.PYQALikesAdapter;
import com.hjq.permissions.XXPermissions;


public final class PYQLikesListener implements PYQALikesAdapter.OnPicActionListener {
    public final PYQALikesAdapter adapter;
    public final PYQLikesActivity activity;

    @Override
    public final void onAddClick() {
        boolean needsMediaImages;
        // On API 33 and later, READ_MEDIA_IMAGES must be granted before anything else is checked.
        // Below 33 that check is skipped.
        if (Build.VERSION.SDK_INT >= 33) {
            needsMediaImages = true;
        } else {
            needsMediaImages = false;
        }
        if (!needsMediaImages || XXPermissions.isGranted(this.activity, "android.permission.READ_MEDIA_IMAGES")) {
            // Once the media check passes, WRITE_EXTERNAL_STORAGE is checked on every API level.
            if (!XXPermissions.isGranted(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                // permissionTitle and permissionContent are stored on the activity before show receives them.
                this.activity.permissionTitle = "存储权限";
                this.activity.permissionContent = "安卓换机专家需要存储权限才能读取相册图片,请授权开启存储权限";
                this.activity.handleContentDialog.getValue().show(this.activity.permissionTitle, this.activity.permissionContent, "android.permission.WRITE_EXTERNAL_STORAGE");
                return;
            }
            Intent intent = new Intent(this.activity, ImageSelectorActivity.class);
            // The current picks are sent only when the list is not empty. The result arrives in
            // the activity under request code 1001, which its result handling must match.
            intent.putExtra("isAll", false);
            if (!this.activity.pickedImages.isEmpty()) {
                intent.putExtra("currentImage", this.activity.pickedImages);
            }
            this.activity.startActivityForResult(intent, 1001);
            return;
        }
        this.activity.permissionTitle = "相册权限";
        this.activity.permissionContent = "安卓换机专家需要存储权限才能读取相册图片,请授权开启存储权限";
        this.activity.handleContentDialog.getValue().show(this.activity.permissionTitle, this.activity.permissionContent, "android.permission.READ_MEDIA_IMAGES");
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onPicClick(int position) {
        // Both lists are indexed by the same position, so they must hold matching entries in the
        // same order. The whole adapter is redrawn afterwards.
        this.activity.selectedImages.remove(position);
        this.activity.pickedImages.remove(position);
        this.adapter.notifyDataSetChanged();
    }

    public PYQLikesListener(PYQLikesActivity pYQLikesActivity, PYQALikesAdapter pYQALikesAdapter) {
        this.activity = pYQLikesActivity;
        this.adapter = pYQALikesAdapter;
    }

    @Override
    public final void onPicDelete() {
    }
}
