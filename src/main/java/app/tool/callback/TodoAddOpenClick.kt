package app.tool.callback

import android.content.Intent
import android.widget.ImageView
import com.ralberex.calendar.ui.tool.TodoActivity
import com.ralberex.calendar.ui.tool.TodoAddActivity

class TodoAddOpenClick(
    private val activity: TodoActivity
) : (Any?) -> Unit {

    override fun invoke(view: Any?) {
        view as ImageView
        activity.startActivity(Intent(activity, TodoAddActivity::class.java))
    }
}
