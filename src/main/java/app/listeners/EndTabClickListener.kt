package app.listeners

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.ralberex.calendar.ui.details.LuckyDayActivity
import com.hjq.shape.view.ShapeTextView

class EndTabClickListener(val t_end: TextView, val t_begin: TextView, val activity: LuckyDayActivity,val  d_end: ShapeTextView, val d_begin: ShapeTextView):View.OnClickListener {
    override fun onClick(v: View) {
        // Does nothing when the end tab is already selected, so repeated taps don't restyle it or
        // reset the picker.
        if (!t_end.isSelected) {
            t_end.isSelected = true
            t_begin.isSelected = false
            // From here the picker edits the end date.
            activity.picker.setSelectingStart(false)
            t_end.setTextColor(Color.parseColor("#CE2C1F"))
            t_begin.setTextColor(Color.parseColor("#999999"))
            d_end.visibility = View.VISIBLE
            d_begin.visibility = View.GONE
        }

    }
}
