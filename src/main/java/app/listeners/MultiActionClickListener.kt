/*
 * Handles back and cancel clicks by mTag: tag 0 logs an event and finishes a CompassActivity, tags
 * 1 to 4 dismiss the pickers of four screens, and any other tag vibrates and dismisses a
 * TimePickerDialog.
 */
package app.listeners

import android.view.View
import com.ralberex.calendar.ui.details.CompassActivity
import com.ralberex.calendar.ui.tab.AlmanacFragment
import com.ralberex.calendar.ui.tool.BirthdayAddActivity
import com.ralberex.calendar.ui.tool.BookAddActivity
import com.ralberex.calendar.ui.tool.TodoAddActivity
import com.umeng.analytics.MobclickAgent
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

class MultiActionClickListener(
    val mTag: Int,
    val mContext: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mTag) {
            0 -> {
                MobclickAgent.onEvent(mContext as CompassActivity, "event_click_desc_direction_back")
                (mContext as CompassActivity).finish()
            }
            // Tags 1 to 4 only call dismiss(); the returnData() step of
            // CompassPickerOptionClickListener is absent.
            1 -> (mContext as AlmanacFragment).picker.dismiss()
            2 -> (mContext as BirthdayAddActivity).picker.dismiss()
            3 -> (mContext as BookAddActivity).picker.dismiss()
            4 -> (mContext as TodoAddActivity).picker.dismiss()
            else -> {
                // Every other tag, negatives included, requires a TimePickerDialog, else the cast
                // throws.
                val dialog = mContext as TimePickerDialog
                // The typed-time (keyboard) branch is private to the dialog; only the vibration stays.
                dialog.tryVibrate()
                dialog.dismiss()
            }
        }
    }
}
