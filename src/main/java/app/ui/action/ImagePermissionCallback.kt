/*
 * Permission result handler for the image-read request. Either outcome closes the activity's
 * explanation dialog. A permanent denial opens the permission settings screen for
 * READ_MEDIA_IMAGES.
 */
package app.ui.action

import com.ralberex.calendar.ui.pyq.PYQLikesActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

/**
 * 相册权限申请的回调
 */

class ImagePermissionCallback(private val activity: PYQLikesActivity) : OnPermissionCallback {
    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        activity.permissionDialog?.dismiss()
        // After doNotAskAgain the runtime prompt no longer appears, so settings are the remaining
        // route.
        if (doNotAskAgain) {
            XXPermissions.startPermissionActivity(activity, Permission.READ_MEDIA_IMAGES)
        }
    }

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        activity.permissionDialog?.dismiss()
    }
}
