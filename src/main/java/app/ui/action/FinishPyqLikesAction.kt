/*
 * Click handler that closes the PYQLikesActivity screen when its image view is tapped.
 */
package app.ui.action

import android.widget.ImageView
import com.ralberex.calendar.ui.pyq.PYQLikesActivity

/**
 * 点击时结束 PYQLikesActivity
 */

class FinishPyqLikesAction(private val activity: PYQLikesActivity) : (ImageView) -> Unit {
    override fun invoke(v: ImageView) {
        activity.finish()
    }
}
