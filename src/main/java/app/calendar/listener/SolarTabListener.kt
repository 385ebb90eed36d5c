package app.calendar.listener

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.ralberex.calendar.ui.tab.AlmanacFragment
import com.ralberex.calendar.ui.tool.BirthdayAddActivity
import com.ralberex.calendar.ui.tool.BookAddActivity
import com.ralberex.calendar.ui.tool.TodoAddActivity
import com.hjq.shape.view.ShapeTextView

/*
 * Solar tab click listener — switches the picker to solar calendar mode.
 */
class SolarTabListener(
    tvYangLi: TextView,
    tvNongLi: TextView,
    listener: Any,
    yangLine: ShapeTextView,
    yingLine: ShapeTextView,
    lunar: Int
) : View.OnClickListener {

    companion object {
        private const val ALMANAC = 0
    }

    /**
     * lunar holds the screen code, not a calendar flag. This listener always switches the picker
     * to solar.
     */
    val lunar: Int
    val listener: Any
    val tvYangLi: TextView
    val tvNongLi: TextView
    val yangLine: ShapeTextView
    val yingLine: ShapeTextView

    init {
        this.tvYangLi = tvYangLi
        this.tvNongLi = tvNongLi
        this.listener = listener
        this.yangLine = yangLine
        this.yingLine = yingLine
        this.lunar = lunar
    }

    override fun onClick(view: View) {
        when (lunar) {
            ALMANAC -> {
                val fragment = listener as AlmanacFragment
                // Does nothing when solar is already selected, so repeated clicks never reset the
                // picker.
                if (!tvYangLi.isSelected) {
                    tvYangLi.isSelected = true
                    tvNongLi.isSelected = false
                    // The active tab gets the highlight color and a visible line. The other tab
                    // gets grey and its line is removed from layout with GONE.
                    fragment.picker.setLunarCalendar(false)
                    tvYangLi.setTextColor(Color.parseColor("#CE2C1F"))
                    tvNongLi.setTextColor(Color.parseColor("#999999"))
                    yangLine.visibility = View.VISIBLE
                    yingLine.visibility = View.GONE
                }
            }
            1 -> {
                // birthday_add context
                val activity = listener as BirthdayAddActivity
                if (!tvYangLi.isSelected) {
                    tvYangLi.isSelected = true
                    tvNongLi.isSelected = false
                    activity.picker.setLunarCalendar(false)
                    tvYangLi.setTextColor(Color.parseColor("#CE2C1F"))
                    tvNongLi.setTextColor(Color.parseColor("#999999"))
                    yangLine.visibility = View.VISIBLE
                    yingLine.visibility = View.GONE
                }
            }
            2 -> {
                val activity = listener as BookAddActivity
                if (!tvYangLi.isSelected) {
                    tvYangLi.isSelected = true
                    tvNongLi.isSelected = false
                    activity.picker.setLunarCalendar(false)
                    tvYangLi.setTextColor(Color.parseColor("#CE2C1F"))
                    tvNongLi.setTextColor(Color.parseColor("#999999"))
                    yangLine.visibility = View.VISIBLE
                    yingLine.visibility = View.GONE
                }
            }
            else -> {
                val activity = listener as TodoAddActivity
                if (!tvYangLi.isSelected) {
                    tvYangLi.isSelected = true
                    tvNongLi.isSelected = false
                    activity.picker.setLunarCalendar(false)
                    tvYangLi.setTextColor(Color.parseColor("#CE2C1F"))
                    tvNongLi.setTextColor(Color.parseColor("#999999"))
                    yangLine.visibility = View.VISIBLE
                    yingLine.visibility = View.GONE
                }
            }
        }
    }
}
