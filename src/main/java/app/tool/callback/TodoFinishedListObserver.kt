package app.tool.callback

import app.db.TodoEntity
import com.ralberex.calendar.ui.tool.TodoActivity

class TodoFinishedListObserver(
    private val activity: TodoActivity
) : (Any?) -> Unit {

    /**
     * The done adapter takes the whole list; null or non-list data throws.
     */
    override fun invoke(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        activity.doneAdapter.replaceItems(data as List<TodoEntity>)
    }
}
