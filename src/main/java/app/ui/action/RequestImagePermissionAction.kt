/*
 * Click handler for choosing an avatar that opens the picture selector only when the needed
 * permissions are held. On API 33 and above, a missing READ_MEDIA_IMAGES shows the activity's
 * explanation dialog and stops. Otherwise, a missing WRITE_EXTERNAL_STORAGE shows the same dialog
 * for that permission. With both granted, a single-image gallery opens and HeadImageLoadCallback
 * takes the result.
 */
package app.ui.action

import android.os.Build
import android.widget.ImageView
import com.ralberex.calendar.ui.pyq.PYQLikesActivity
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import engine.SelectorImageEngine

/**
 * 图片权限检查点击处理：Android 13 及以上先检查 READ_MEDIA_IMAGES，再检查 WRITE_EXTERNAL_STORAGE，已授权时打开图片选择器
 */

class RequestImagePermissionAction(private val activity: PYQLikesActivity) : (ImageView) -> Unit {
    override fun invoke(v: ImageView) {
        if (Build.VERSION.SDK_INT >= 33) {
            if (!XXPermissions.isGranted(
                    activity,
                    Permission.READ_MEDIA_IMAGES
                )
            ) {
                // The text is kept on the activity and passed to show together with the permission
                // being requested.
                activity.permissionTitle = "相册权限"
                activity.permissionContent =
                    "安卓换机专家需要存储权限才能读取相册图片和视频,请授权开启存储权限"

                activity.handleContentDialog.value.show(
                    activity.permissionTitle,
                    activity.permissionContent,
                    Permission.READ_MEDIA_IMAGES
                )
                // Returning here stops the storage check from showing a second dialog on the same
                // tap.
                return
            }
        }
        // Below API 33 this is the only check. On 33 and above it is reached only once
        // READ_MEDIA_IMAGES is granted, so both must be held before the gallery opens.
        if (!XXPermissions.isGranted(activity, Permission.WRITE_EXTERNAL_STORAGE)) {
            activity.permissionTitle = "存储权限"
            activity.permissionContent =
                "安卓换机专家需要存储权限才能读取相册图片和视频,请授权开启存储权限"

            activity.handleContentDialog.value.show(
                activity.permissionTitle,
                activity.permissionContent,
                Permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            val selectorStyle = PictureSelectorStyle()
            val mainStyle = SelectMainStyle()
            // Sets the selector's confirm button text.
            mainStyle.setSelectText("确定")
            selectorStyle.setSelectMainStyle(mainStyle)
            // The callback holds the activity so it can write the chosen path and show the image.
            val mCallback = HeadImageLoadCallback(activity)
            // One image, no camera. forResult ignores a fast second tap, then opens the gallery
            // screen with its enter animation.
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(SelectorImageEngine())
                .setSelectorUIStyle(selectorStyle)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .isDisplayCamera(false)
                .forResult(mCallback)
        }
    }
}
