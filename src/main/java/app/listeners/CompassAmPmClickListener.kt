/*
 * Handles a click in one of two roles chosen by mTag: tag 0 logs an event and shows compass
 * direction 1, while other tags flip the AM/PM value of a TimePickerDialog's radial picker unless
 * AM or PM is disabled.
 */
package app.listeners

import android.view.View
import com.ralberex.calendar.ui.details.CompassActivity
import com.ralberex.luckcalendar.R
import com.umeng.analytics.MobclickAgent
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

class CompassAmPmClickListener(
    val mTag: Int,
    val mContext: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mTag) {
            0 -> {
                MobclickAgent.onEvent(mContext as CompassActivity, "event_click_xishen")
                (mContext as CompassActivity).showDirection(1)
            }
            else -> {
                val dialog = mContext as TimePickerDialog
                if (dialog.isAmDisabled || dialog.isPmDisabled) {
                    // Leaves the selection unchanged and skips tryVibrate() while either check holds.
                    return
                }

                dialog.tryVibrate()
                // Swap 0 and 1, leave any other value unchanged
                val picker = dialog.requireView().findViewById<RadialPickerLayout>(R.id.mdtp_time_picker)
                val currentAmOrPm = picker.isCurrentlyAmOrPm
                val newAmOrPm = when (currentAmOrPm) {
                    0 -> 1
                    1 -> 0
                    else -> currentAmOrPm
                }

                // For example, a current value of 0 is written back as 1.
                picker.setAmOrPm(newAmOrPm)
            }
        }
    }
}
