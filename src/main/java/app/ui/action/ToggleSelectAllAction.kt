/*
 * Click handler that flips the image selector between all images selected and none. It keeps the
 * adapter's selection, the allSelected flag and the title label and icon in step with each other.
 */
package app.ui.action

import android.widget.TextView
import com.ralberex.calendar.ui.pyq.ImageSelectorActivity

/**
 * 全选 / 取消全选
 */

class ToggleSelectAllAction(private val activity: ImageSelectorActivity) : (TextView) -> Unit {
    /**
     * The click does nothing when there are no images. allSelected true means every image is
     * currently selected.
     */
    override fun invoke(v: TextView) {
        if (activity.adapter.images.isNotEmpty()) {
            if (activity.allSelected) {
                activity.allSelected = false
                // Both branches clear first, so selecting all never leaves duplicates in
                // selectedImages.
                activity.adapter.selectedImages.clear()
                activity.adapter.notifyDataSetChanged()
                // The label names what the next click will do, so it reads select all once nothing
                // is selected.
                activity.binding.titleText.text = "全选"
                activity.binding.titleText.setCompoundDrawablesWithIntrinsicBounds(activity.defaultIcon.value, null, null, null)
            } else {
                activity.allSelected = true
                activity.adapter.selectedImages.clear()
                // It copies the images present now, so images added later are not selected until
                // the next toggle.
                activity.adapter.selectedImages.addAll(activity.adapter.images)
                activity.adapter.notifyDataSetChanged()
                activity.binding.titleText.text = "取消全选"
                activity.binding.titleText.setCompoundDrawablesWithIntrinsicBounds(activity.activeIcon.value, null, null, null)
            }
        }
    }
}
