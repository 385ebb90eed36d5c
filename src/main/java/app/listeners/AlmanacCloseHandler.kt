/*
 * Finishes the held AlmanacActivity when invoked with the clicked image view, which it ignores.
 */
package app.listeners

import android.widget.ImageView
import com.ralberex.calendar.ui.details.AlmanacActivity

class AlmanacCloseHandler(val activity: AlmanacActivity) : (@ParameterName(name = "v") ImageView) -> Unit {
    override operator fun invoke(v: ImageView) {
        activity.finish()
    }
}
