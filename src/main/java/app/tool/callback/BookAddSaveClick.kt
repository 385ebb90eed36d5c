/*
 * Checks the typed title, builds a record from the activity's chosen date and time, and inserts it
 * through the view model on the IO dispatcher. The toast and finish run at once, without waiting
 * for the insert.
 */
package app.tool.callback

import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.ralberex.calendar.ui.tool.BookAddActivity
import app.db.BookEntity
import toast.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar

class BookAddSaveClick(
    private val activity: BookAddActivity
) : (Any?) -> Unit {

    override fun invoke(view: Any?) {
        view as TextView
        val title = activity.binding.inputField.text.toString()
        when {
            // An empty title only shows a prompt toast. A title made only of spaces passes the
            // check.
            title.isEmpty() -> ToastUtil.show("请输入计事事项~")
            title.length > 0 -> {
                val calendar = Calendar.getInstance().apply { time = activity.date }
                // The hour picks a prefix label for four ranges: 0..5, 6..11, 12..17, and 18..23
                // through else. Example: 14:30 falls in 12..17, giving "下午14:30".
                val timeOfDay = when (calendar.get(Calendar.HOUR_OF_DAY)) {
                    in 0..5 -> "凌晨"
                    in 6..11 -> "上午"
                    in 12..17 -> "下午"
                    else -> "晚上"
                }
                val entity = BookEntity().apply {
                    bookName = title
                    bookTime = activity.date.time
                    bookTimeFormat = SimpleDateFormat("yyyy年MM月dd").format(activity.date.time)
                    bookTimeHourMinute = "$timeOfDay${SimpleDateFormat("HH:mm").format(activity.date.time)}"
                }
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.insert(BookEntity::class, entity)
                }
                ToastUtil.show("添加成功~")
                activity.finish()
            }
        }
    }
}
