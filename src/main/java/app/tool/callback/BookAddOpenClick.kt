/*
 * Opens the record add screen on top of the record list when the ImageView is tapped. The list
 * activity is not finished, so it stays underneath.
 */
package app.tool.callback

import android.content.Intent
import android.widget.ImageView
import com.ralberex.calendar.ui.tool.BookActivity
import com.ralberex.calendar.ui.tool.BookAddActivity

class BookAddOpenClick(
    private val activity: BookActivity
) : (Any?) -> Unit {

    override fun invoke(view: Any?) {
        view as ImageView
        activity.startActivity(Intent(activity, BookAddActivity::class.java))
    }
}
