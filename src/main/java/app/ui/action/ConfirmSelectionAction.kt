/*
 * Click handler for the image selector's confirm button that returns the adapter's selected images
 * to the caller under result code 1001 and closes the screen.
 */
package app.ui.action

import android.content.Intent
import com.ralberex.calendar.ui.pyq.ImageSelectorActivity
import com.hjq.shape.layout.ShapeLinearLayout

/**
 * 保存已选图片并返回调用方
 */

class ConfirmSelectionAction(private val activity: ImageSelectorActivity) : (ShapeLinearLayout) -> Unit {
    override fun invoke(v: ShapeLinearLayout) {
        val intent = Intent()
        intent.putExtra("imgList", activity.adapter.selectedImages)
        activity.setResult(1001, intent)
        activity.finish()
    }
}
