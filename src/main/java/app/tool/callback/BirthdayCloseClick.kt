/*
 * Closes the birthday list screen on click; any argument other than an ImageView makes the cast
 * throw.
 */
package app.tool.callback

import android.widget.ImageView
import com.ralberex.calendar.ui.tool.BirthdayActivity

class BirthdayCloseClick(
    private val activity: BirthdayActivity
) : (Any?) -> Unit {

    override fun invoke(view: Any?) {
        view as ImageView
        activity.finish()
    }
}
