package app.ui.action

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnQueryDataSourceListener
import com.ralberex.calendar.ui.pyq.ImageSelectorActivity

/**
 * 图片选择回调: the device's images, newest first, fill the selector's grid.
 */
class ImagesLoadedCallback(private val target: ImageSelectorActivity) : OnQueryDataSourceListener<LocalMedia> {
    override fun onComplete(images: List<LocalMedia>) {
        // Images are applied only when the list is non-empty, so an empty result leaves the
        // adapter unchanged.
        val activity = target
        android.util.Log.d("lyl", "${images.size}")
        if (images.isNotEmpty()) {
            val path = ArrayList<String>()
            images.forEach {
                android.util.Log.d("lyl1:", it.realPath)
                path.add(it.realPath)
            }

            // Replace the whole list with the path strings rather than appending to it.
            activity.adapter.images.clear()
            activity.adapter.images.addAll(path)
            activity.adapter.notifyDataSetChanged()

            // After a reload, the previously chosen images from currentImages are selected again.
            if (activity.currentImages.isNotEmpty()) {
                activity.adapter.selectedImages.clear()
                activity.adapter.selectedImages.addAll(activity.currentImages)
                activity.adapter.notifyDataSetChanged()
            }
        }
    }
}
