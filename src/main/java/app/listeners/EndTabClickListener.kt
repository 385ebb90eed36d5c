/*
 * Switches the range picker to editing the end bound when the end tab is tapped. It marks the end
 * tab selected, colors it red and the start tab gray, and shows only the end underline.
 */
package app.listeners

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.ralberex.calendar.ui.details.LuckyDayActivity
import com.hjq.shape.view.ShapeTextView

class EndTabClickListener(val tvEnd: TextView, val tvBegin: TextView, val activity: LuckyDayActivity,val  endLine: ShapeTextView, val beginLine: ShapeTextView):View.OnClickListener {
    override fun onClick(v: View) {
        // A tap on the end tab while it is already selected does nothing.
        if (!tvEnd.isSelected) {
            tvEnd.isSelected = true
            tvBegin.isSelected = false
            activity.picker.setSelectingStart(false)
            tvEnd.setTextColor(Color.parseColor("#CE2C1F"))
            tvBegin.setTextColor(Color.parseColor("#999999"))
            endLine.visibility = View.VISIBLE
            beginLine.visibility = View.GONE
        }

    }
}
