/*
 * Receives the picture selector's result for the avatar. The first usable image path is stored as
 * the activity's headImagePath and loaded into the head image view with Coil.
 */
package app.ui.action

import android.annotation.SuppressLint
import coil.load
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ralberex.calendar.ui.pyq.PYQLikesActivity

/**
 * 头像选择结果回调
 */

class HeadImageLoadCallback(private val activity: PYQLikesActivity) : OnResultCallbackListener<LocalMedia> {
    @SuppressLint("NotifyDataSetChanged")
    override fun onResult(allHeadArray: ArrayList<LocalMedia>?) {
        // Only entries with a non-empty path are collected, and nulls are skipped.
        val list = ArrayList<String>()
        if (allHeadArray != null) {
            for (headItem in allHeadArray) {
                if (!headItem?.path.isNullOrEmpty()) {
                    list.add(headItem?.path ?: "")
                }
            }
        }
        // If no entry has a path, the previous avatar and headImagePath stay unchanged.
        if (list.isNotEmpty()) {
            val path = list[0]
            activity.headImagePath = path
            // Only the first path is used, which matches the single-image selection set up by the
            // caller.
            activity.binding.ivPyqHead.load(list[0])
        }
    }

    /**
     * A cancelled pick leaves the avatar as it was.
     */
    override fun onCancel() {}
}
