package app.tool.callback

import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.ralberex.calendar.ui.tool.TodoAddActivity
import app.db.TodoEntity
import toast.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat

class TodoAddSaveClick(
    private val activity: TodoAddActivity
) : (Any?) -> Unit {

    override fun invoke(view: Any?) {
        view as TextView
        val content = activity.binding.inputField.text.toString()
        // An empty text only shows a toast; nothing is saved and the screen stays open.
        when {
            content.isEmpty() -> ToastUtil.show("请输入待办事项~")
            else -> {
                // A new todo starts undone, at the picked time shown as on the time label.
                val entity = TodoEntity().apply {
                    todoName = content
                    todoTime = activity.selectedDate.time
                    todoTimeFormat = SimpleDateFormat("yyyy.MM.dd HH:mm").format(activity.selectedDate.time)
                    isComplete = false
                }
                val viewModel = activity.viewModel
                // The insert is not awaited; the toast and finish run right away.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.insert(TodoEntity::class, entity)
                }
                ToastUtil.show("添加成功~")
                activity.finish()
            }
        }
    }
}
