/*
 * Sends one click listener to four screens, chosen by an integer kind. Kind 0 closes a
 * WebViewActivity and 1 logs an analytics event and switches the CompassActivity display. Kind 2
 * returns the LuckyDayActivity picker's data before dismissing it, and any other kind moves a
 * TimePickerDialog to its hour view. The target is cast to the type that matches the kind, so a
 * mismatched pair throws ClassCastException only when clicked.
 */
package app.splash

import android.view.View
import com.ralberex.calendar.WebViewActivity
import com.ralberex.calendar.ui.details.CompassActivity
import com.ralberex.calendar.ui.details.LuckyDayActivity
import com.ralberex.luckcalendar.R
import com.umeng.analytics.MobclickAgent
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

// 点击事件处理
class ClickHandler(private val kind: Int, private val target: Any) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = target as WebViewActivity
                // 关闭 WebViewActivity
                activity.finish()
            }

            1 -> {
                val activity = target as CompassActivity
                // CompassActivity 按钮点击：上报事件并切换显示
                MobclickAgent.onEvent(activity, "event_click_fushen")
                activity.showDirection(2)
            }

            2 -> {
                val activity = target as LuckyDayActivity
                // LuckyDayActivity 日期选择器按钮点击
                activity.picker.returnData()
                activity.picker.dismiss()
            }

            else -> {
                // Every kind other than 0, 1 or 2 lands here, negative values included.
                val dialog = target as TimePickerDialog
                // TimePickerDialog 按钮点击
                dialog.requireView().findViewById<RadialPickerLayout>(R.id.mdtp_time_picker).setCurrentItemShowing(TimePickerDialog.HOUR_INDEX, true)
                dialog.tryVibrate()
            }
        }
    }
}
