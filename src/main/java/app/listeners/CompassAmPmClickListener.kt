package app.listeners

import android.view.View
import com.ralberex.calendar.ui.details.CompassActivity
import com.umeng.analytics.MobclickAgent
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
                if (dialog.L.i() || dialog.L.g()) {
                    // Leaves the selection unchanged and skips q() while either check holds.
                    return
                }

                // Runs before the swap, so it sees the old AM/PM value.
                dialog.q()
                // Swap 0 and 1, leave any other value unchanged
                val currentAmOrPm = dialog.o.isCurrentlyAmOrPm
                val newAmOrPm = when (currentAmOrPm) {
                    0 -> 1
                    1 -> 0
                    else -> currentAmOrPm
                }

                dialog.o.setAmOrPm(newAmOrPm)
            }
        }
    }
}
