package app.tool.callback

import app.db.TodoEntity
import com.ralberex.calendar.ui.tool.TodoActivity

class TodoListObserver(
    private val activity: TodoActivity
) : (Any?) -> Unit {

    /**
     * The undone adapter takes the whole list; null or non-list data throws.
     */
    override fun invoke(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        activity.undoneAdapter.replaceItems(data as List<TodoEntity>)
    }
}
