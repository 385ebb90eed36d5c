package app.tool.callback

import androidx.lifecycle.viewModelScope
import com.ralberex.calendar.ui.tool.TodoActivity
import callback.ItemClickCallback
import app.db.TodoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TodoItemCheckListener(
    private val activity: TodoActivity
) : ItemClickCallback {

    override fun onItemClick(itemData: Any) {
        val item = itemData as TodoEntity
        if (!item.isComplete) {
            val viewModel = activity.viewModel
            // The id and the new flag are read before the launch, so the coroutine does not touch
            // the item itself. Inside this branch, complete is always true.
            val todoId = item.todoId
            val complete = !item.isComplete
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.update(TodoEntity::class, todoId, complete)
            }
        }
    }
}
