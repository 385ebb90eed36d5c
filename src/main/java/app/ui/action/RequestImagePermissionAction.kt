package app.ui.action

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.widget.ImageView
import com.ralberex.calendar.ui.pyq.PYQLikesActivity
import com.ralberex.luckcalendar.R
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import engine.SelectorImageEngine
import java.lang.ref.SoftReference

/**
 * 图片权限检查点击处理：Android 13 及以上先检查 READ_MEDIA_IMAGES，再检查 WRITE_EXTERNAL_STORAGE，已授权时打开图片选择器
 */

class RequestImagePermissionAction(private val activity: PYQLikesActivity) : (ImageView) -> Unit {
    override fun invoke(v: ImageView) {
        // On API 33 and above, READ_MEDIA_IMAGES is checked first. Returning here means at most
        // one permission dialog is shown per click.
        if (Build.VERSION.SDK_INT >= 33) {
            if (!XXPermissions.isGranted(
                    activity,
                    Permission.READ_MEDIA_IMAGES
                )
            ) {
                activity.confirmText = "相册权限"
                activity.hintText =
                    "安卓换机专家需要存储权限才能读取相册图片和视频,请授权开启存储权限"

                activity.counterProvider.value.show(
                    activity.confirmText,
                    activity.hintText,
                    Permission.READ_MEDIA_IMAGES
                )
                return
            }
        }
        // This check runs on every API level, including 33 and above once media access is granted.
        if (!XXPermissions.isGranted(activity, Permission.WRITE_EXTERNAL_STORAGE)) {
            activity.confirmText = "存储权限"
            activity.hintText =
                "安卓换机专家需要存储权限才能读取相册图片和视频,请授权开启存储权限"

            activity.counterProvider.value.show(
                activity.confirmText,
                activity.hintText,
                Permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            // Both permissions are granted here, so the picker is configured and opened.
            val selectorStyle = t4.a_2()
            val hashMap = t4.b_2()
            // Confirm button text for the selector style.
            hashMap.a = "确定"

            selectorStyle.a = hashMap
            val weakRef = SoftReference<Activity>(activity)
            SoftReference<Any?>(null)
            val customina = i4.a_2()
            i4.b_2.a().a.add(customina)
            customina.a = 1
            customina.i = customina.i
            customina.b0 = SelectorImageEngine()
            customina.m = 0
            customina.g = 2
            customina.h = 1
            customina.l = 3
            customina.p = false
            customina.r = false
            customina.q = false
            customina.o = false
            customina.t = false
            customina.U = true
            customina.f = -1
            customina.a0 = selectorStyle
            // Receives the picked images and loads the first valid path as the head image.
            val mCallback = HeadImageLoadCallback(activity)
            // The picker opens only when this check returns false; otherwise the click has no
            // effect.
            if (!f3.a_2.x()) {
                // Read back through the soft reference; if it has been cleared, this throws before
                // anything starts.
                val activity1 = weakRef.get() ?: throw NullPointerException("Activity cannot be null")
                customina.S = true
                customina.d0 = mCallback
                // An image engine is required unless a is 3.
                if (customina.b0 == null && customina.a != 3) {
                    throw NullPointerException("imageEngine is null,Please implement ImageEngine")
                }
                activity1.startActivity(Intent(activity1, PictureSelectorSupporterActivity::class.java))
                customina.a0.b()
                // The transition must run right after startActivity to apply to this launch.
                activity1.overridePendingTransition(
                    R.anim.ps_anim_enter,
                    R.anim.ps_anim_fade_in
                )
            }
        }
    }
}
