package app.listeners

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.ralberex.calendar.ui.details.LuckyDayActivity
import com.hjq.shape.view.ShapeTextView

//开始时间
class StartTabClickListener(
    val t_begin: TextView,
    val t_end: TextView,
    val activity: LuckyDayActivity,
    val d_begin: ShapeTextView, val d_end: ShapeTextView
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Tapping the start tab while it is already selected is ignored. Otherwise the picker
        // edits the start date and only its indicator is shown.
        if (!t_begin.isSelected) {
            t_begin.isSelected = true
            t_end.isSelected = false
            activity.picker.setSelectingStart(true)
            t_begin.setTextColor(Color.parseColor("#CE2C1F"))
            t_end.setTextColor(Color.parseColor("#999999"))
            d_begin.visibility = View.VISIBLE
            d_end.visibility = View.GONE
        }

    }
}
