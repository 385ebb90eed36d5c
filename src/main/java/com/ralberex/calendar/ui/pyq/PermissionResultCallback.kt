/*
 * When the handle-content dialog is confirmed, the activity's dialog is first updated with its
 * permission title and content, then XXPermissions requests the permission named by type.
 * WRITE_EXTERNAL_STORAGE results go to a StoragePermissionCallback and READ_MEDIA_IMAGES results
 * go to an ImagePermissionCallback. Any other type, including null, does nothing.
 */
package com.ralberex.calendar.ui.pyq

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import app.ui.dialog.HandleContentDialog
import app.ui.action.ImagePermissionCallback
import app.ui.action.StoragePermissionCallback

class PermissionResultCallback(
    private val activity: PYQLikesActivity
) : HandleContentDialog.HandleCallback {
    override fun onConfirm(type: String?) {
        if (type == Permission.WRITE_EXTERNAL_STORAGE) {
            PYQLikesActivity.updateDialog(activity, activity.permissionTitle, activity.permissionContent)
            // The request is tied to the activity, and the result reaches the callback built
            // around that same activity.
            XXPermissions.with(activity)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(StoragePermissionCallback(activity))
        } else if (type == Permission.READ_MEDIA_IMAGES) {
            PYQLikesActivity.updateDialog(activity, activity.permissionTitle, activity.permissionContent)
            XXPermissions.with(activity)
                .permission(Permission.READ_MEDIA_IMAGES)
                .request(ImagePermissionCallback(activity))
        }
    }
}
