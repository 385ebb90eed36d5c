/*
 * Click handler that closes the PYQActivity screen when its image view is tapped.
 */
package app.ui.action

import android.widget.ImageView
import com.ralberex.calendar.ui.pyq.PYQActivity

/**
 * 点击时结束 PYQActivity
 */

class FinishPyqAction(private val activity: PYQActivity) : (ImageView) -> Unit {
    override fun invoke(v: ImageView) {
        activity.finish()
    }
}
