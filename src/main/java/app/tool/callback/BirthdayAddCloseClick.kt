/*
 * Closes the birthday add screen on click; any argument other than an ImageView makes the cast
 * throw ClassCastException.
 */
package app.tool.callback

import android.widget.ImageView
import com.ralberex.calendar.ui.tool.BirthdayAddActivity

class BirthdayAddCloseClick(
    private val activity: BirthdayAddActivity
) : (Any?) -> Unit {

    override fun invoke(view: Any?) {
        view as ImageView
        activity.finish()
    }
}
