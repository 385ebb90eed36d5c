/*
 * Opens a wheel date picker on the birthday add screen, starting at the activity's current
 * birthday. Picks are reported through a DispatchCallback, and the custom layout is set up by a
 * PickerSetupListener; both are bound to the same activity. The built picker is stored on the
 * activity before it is shown.
 */
package app.tool.callback

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralberex.calendar.ui.tool.BirthdayAddActivity
import com.ralberex.luckcalendar.R
import app.calendar.listener.PickerSetupListener
import app.ui.action.DispatchCallback
import app.util.DateFieldUtils
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.TimePickerView

class BirthdayAddDatePickClick(
    private val activity: BirthdayAddActivity
) : (Any?) -> Unit {

    override fun invoke(view: Any?) {
        view as TextView
        val callback = DispatchCallback(2, activity)

        val options = PickerOptions().apply {
            context = activity
            timeSelectListener = callback
            dividerColor = activity.resources.getColor(R.color.calender_fragment_picker_divider_color)
            // In this picker library the flags switch the year, month, day, hour, minute and
            // second wheels on or off, so only a date is picked here.
            type = booleanArrayOf(true, true, true, false, false, false)
            textColorCenter = activity.resources.getColor(R.color.calender_fragment_picker_center_text_color)
            textColorOut = activity.resources.getColor(R.color.calender_fragment_picker_out_text_color)
            textSizeContent = 20
            lineSpacingMultiplier = 3f
            val listener = PickerSetupListener(1, activity)
            layoutRes = R.layout.pickerview_custom_lunar
            customListener = listener
            // Only the year, month and day of the current birthday are passed in, so the wheels
            // open on that date.
            date = DateFieldUtils.buildDate(
                DateFieldUtils.getYear(activity.birthday),
                DateFieldUtils.getMonth(activity.birthday),
                DateFieldUtils.getDay(activity.birthday)
            )
            decorView = activity.window?.decorView?.findViewById<View>(android.R.id.content) as ViewGroup
        }

        // The picker is assigned to the activity before show, so the activity holds the live
        // picker while it is on screen.
        TimePickerView(options).also { activity.picker = it }.show()
    }
}
