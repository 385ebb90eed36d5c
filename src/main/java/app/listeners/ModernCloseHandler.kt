/*
 * Finishes the held AlmanacModernActivity when invoked with the clicked image view, which it
 * ignores.
 */
package app.listeners

import android.widget.ImageView
import com.ralberex.calendar.ui.details.AlmanacModernActivity

class ModernCloseHandler(val activity: AlmanacModernActivity) : (@ParameterName(name = "v") ImageView) -> Unit {
    override operator fun invoke(v: ImageView) {
        activity.finish()
    }
}
