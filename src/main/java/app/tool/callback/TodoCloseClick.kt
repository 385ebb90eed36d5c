package app.tool.callback

import android.widget.ImageView
import com.ralberex.calendar.ui.tool.TodoActivity

class TodoCloseClick(
    private val activity: TodoActivity
) : (Any?) -> Unit {

    /**
     * The cast throws unless the clicked view is an ImageView; this closes the screen.
     */
    override fun invoke(view: Any?) {
        view as ImageView
        activity.finish()
    }
}
