/*
 * Closes the lucky-day screen when its close image is tapped, by finishing the activity.
 */
package app.listeners

import android.widget.ImageView
import com.ralberex.calendar.ui.details.LuckyDayActivity

class CloseClickHandler(private val activity: LuckyDayActivity) : Function1<ImageView, Unit> {
    override fun invoke(it: ImageView) {
        activity.finish()
    }
}
