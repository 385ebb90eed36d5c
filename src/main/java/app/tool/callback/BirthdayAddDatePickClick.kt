package app.tool.callback

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralberex.calendar.ui.tool.BirthdayAddActivity
import com.ralberex.luckcalendar.R
import app.calendar.listener.PickerSetupListener
import app.ui.action.DispatchCallback
import app.util.DateFieldUtils
import picker.DatePickerController
import java.util.Calendar

class BirthdayAddDatePickClick(
    private val activity: BirthdayAddActivity
) : (Any?) -> Unit {

    override fun invoke(view: Any?) {
        view as TextView
        val callback = DispatchCallback(2, activity)

        // The picker starts at the activity's birthday, but only its year, month and day are
        // passed as the start value.
        val options = u.a_2().apply {
            g = activity
            a = callback
            k = activity.resources.getColor(R.color.calender_fragment_picker_divider_color)
            c = booleanArrayOf(true, true, true, false, false, false)
            j = activity.resources.getColor(R.color.calender_fragment_picker_center_text_color)
            i = activity.resources.getColor(R.color.calender_fragment_picker_out_text_color)
            h = 20
            l = 3f
            val listener = PickerSetupListener(1, activity)
            e = R.layout.pickerview_custom_lunar
            b = listener
            d = DateFieldUtils.buildDate(
                DateFieldUtils.getYear(activity.birthday),
                DateFieldUtils.getMonth(activity.birthday),
                DateFieldUtils.getDay(activity.birthday)
            )
            // A null window makes this non-null cast throw.
            f = activity.window?.decorView?.findViewById<View>(android.R.id.content) as ViewGroup
        }

        // The picker is stored on the activity before it is shown.
        DatePickerController(options).also { activity.picker = it }.show()
    }
}
