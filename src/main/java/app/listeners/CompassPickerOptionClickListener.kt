/*
 * Routes a click by mTag to a receiver held untyped in mContext, which must match the tag or the
 * cast throws. Tags 1 to 4 run one shared confirm sequence on the pickers of four different
 * screens, so the four branches stay parallel; MultiActionClickListener uses the same tags for its
 * dismiss-only path.
 */
package app.listeners

import android.view.View
import com.ralberex.calendar.ui.details.CompassActivity
import com.ralberex.calendar.ui.tab.AlmanacFragment
import com.ralberex.calendar.ui.tool.BirthdayAddActivity
import com.ralberex.calendar.ui.tool.BookAddActivity
import com.ralberex.calendar.ui.tool.TodoAddActivity
import com.ralberex.luckcalendar.R
import com.umeng.analytics.MobclickAgent
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

class CompassPickerOptionClickListener(
    val mTag: Int,
    val mContext: Any
) : View.OnClickListener {
    /**
     * Tag 0 shows direction index 4. Tags 1..4 confirm the picker before dismiss(). Tag 5 cancels a date
     * dialog. Higher tags expect a TimePickerDialog.
     */
    override fun onClick(v: View?) {
        when (mTag) {
            0 -> {
                // Logs the analytics event before moving the compass to direction index 4.
                MobclickAgent.onEvent(mContext as CompassActivity, "event_click_yingui")
                (mContext as CompassActivity).showDirection(4)
            }
            1 -> (mContext as AlmanacFragment).run {
                // Must precede dismiss(), which is the only call the other listener makes on the same
                // pickers.
                picker.returnData()
                picker.dismiss()
            }
            2 -> (mContext as BirthdayAddActivity).run {
                picker.returnData()
                picker.dismiss()
            }
            3 -> (mContext as BookAddActivity).run {
                picker.returnData()
                picker.dismiss()
            }
            4 -> (mContext as TodoAddActivity).run {
                picker.returnData()
                picker.dismiss()
            }
            5 -> (mContext as DatePickerDialog).run {
                // Vibration runs even when no dialog is attached; only the cancel needs one.
                tryVibrate()

                if (dialog != null) {
                    dialog!!.cancel()
                }
            }
            else -> (mContext as TimePickerDialog).run {
                // Shows picker item 2 before vibrating; requireView() throws while the dialog has
                // no view.
                requireView().findViewById<RadialPickerLayout>(R.id.mdtp_time_picker).setCurrentItemShowing(2, true)
                tryVibrate()
            }
        }
    }
}
