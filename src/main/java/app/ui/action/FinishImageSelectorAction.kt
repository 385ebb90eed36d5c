/*
 * Click handler that closes the image selector screen when its image view is tapped.
 */
package app.ui.action

import android.widget.ImageView
import com.ralberex.calendar.ui.pyq.ImageSelectorActivity

/**
 * 点击时结束 Activity
 */

class FinishImageSelectorAction(private val activity: ImageSelectorActivity) : (ImageView) -> Unit {
    override fun invoke(v: ImageView) {
        activity.finish()
    }
}
