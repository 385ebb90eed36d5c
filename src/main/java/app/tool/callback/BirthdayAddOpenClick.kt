/*
 * Opens the birthday add screen on top of the birthday list when the ImageView is tapped. The list
 * activity is not finished, so it stays underneath.
 */
package app.tool.callback

import android.content.Intent
import android.widget.ImageView
import com.ralberex.calendar.ui.tool.BirthdayActivity
import com.ralberex.calendar.ui.tool.BirthdayAddActivity

class BirthdayAddOpenClick(
    private val activity: BirthdayActivity
) : (Any?) -> Unit {

    override fun invoke(view: Any?) {
        view as ImageView
        activity.startActivity(Intent(activity, BirthdayAddActivity::class.java))
    }
}
