/*
 * Handles a click in one of two roles chosen by mTag: tag 0 logs an analytics event and shows
 * compass direction 0 on a CompassActivity, while any other tag vibrates and cancels a
 * TimePickerDialog.
 */
package app.listeners

import android.view.View
import com.ralberex.calendar.ui.details.CompassActivity
import com.umeng.analytics.MobclickAgent
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

class CompassActionClickListener(
    val mTag: Int,
    val mContext: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mTag) {
            0 -> {
                MobclickAgent.onEvent(mContext as CompassActivity, "event_click_caishen")
                (mContext as CompassActivity).showDirection(0)
            }
            else -> {
                // mContext must be a TimePickerDialog here, or the cast throws ClassCastException.
                val dialog = mContext as TimePickerDialog
                dialog.tryVibrate()
                // tryVibrate() has already run, so only the cancel depends on a dialog being attached.
                if (dialog.dialog != null) {
                    dialog.dialog!!.cancel()
                }
            }
        }
    }
}
