/*
 * Switches the range picker to editing the start bound when the start tab is tapped. It marks the
 * start tab selected, colors it red and the end tab gray, and shows only the start underline.
 */
package app.listeners

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.ralberex.calendar.ui.details.LuckyDayActivity
import com.hjq.shape.view.ShapeTextView

//开始时间
class StartTabClickListener(
    val tvBegin: TextView,
    val tvEnd: TextView,
    val activity: LuckyDayActivity,
    val beginLine: ShapeTextView, val endLine: ShapeTextView
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A tap on the already selected start tab changes nothing.
        if (!tvBegin.isSelected) {
            tvBegin.isSelected = true
            tvEnd.isSelected = false
            // DatePickedListener reads this flag to decide which bound a picked date sets.
            activity.picker.setSelectingStart(true)
            tvBegin.setTextColor(Color.parseColor("#CE2C1F"))
            tvEnd.setTextColor(Color.parseColor("#999999"))
            beginLine.visibility = View.VISIBLE
            endLine.visibility = View.GONE
        }

    }
}
