package app.calendar.listener

import androidx.lifecycle.viewModelScope
import callback.ItemClickCallback
import com.ralberex.calendar.dao.ToolViewModel
import com.ralberex.calendar.ui.tab.ToolFragment
import coroutine.CoroutineLauncher
import app.db.TodoEntity
import app.db.UpdateToolTodo
import dispatcher.AppDispatchers

/**
 * 工具列表项点击监听器，实现 ItemClickCallback 接口。
 * 当条目尚未完成时，将其标记为完成。
 */
class ToolItemClickListener(val fragment: ToolFragment) : ItemClickCallback {

	override fun onItemClick(itemData: Any) {
		val item = itemData as TodoEntity
		if (!item.isComplete) {
			val viewModel: ToolViewModel = fragment.viewModel
			val todoId = item.todoId
			// Only incomplete items pass the guard, so this is always true.
			val newCompleteState = !item.isComplete
			val updateAction = UpdateToolTodo(viewModel, todoId, newCompleteState, null)
			CoroutineLauncher.launch(
				viewModel.viewModelScope,
				AppDispatchers.background,
				0,
				updateAction,
				2
			)
		}
	}
}
