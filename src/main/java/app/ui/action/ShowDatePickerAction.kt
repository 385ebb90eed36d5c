/*
 * Opens a Material date picker preset to today, with the activity as the listener that receives
 * the chosen date.
 */
package app.ui.action

import android.widget.TextView
import com.ralberex.calendar.ui.pyq.PYQLikesActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar

/**
 * 点击事件处理：显示日期选择器
 */

class ShowDatePickerAction(
    private val activity: PYQLikesActivity,
) : (TextView) -> Unit {
    override fun invoke(v: TextView) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so January is 0. newInstance takes the same form, so the
        // month is passed without adding 1.
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog.newInstance(
            activity,
            year,
            month,
            day,
        )
        datePickerDialog.show(
            activity.supportFragmentManager,
            "show"
        )
    }
}
