/*
 * Handles taps on the solar tab in the date picker's header and mirrors LunarTabListener. It holds
 * the two tab labels, their underlines and the owning screen, all shared with the lunar listener
 * built alongside it in PickerSetupListener, so each listener sees the state the other left. On a
 * tap it casts the owner according to mode. Only when solar is not already selected does it mark
 * solar selected, switch the owner's picker off lunar mode and restyle both tabs.
 */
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
    owner: Any,
    yangLine: ShapeTextView,
    yingLine: ShapeTextView,
    mode: Int
) : View.OnClickListener {

    companion object {
        private const val ALMANAC = 0
    }

    /**
     * mode holds the screen code, not a calendar flag. This listener always switches the picker
     * to solar.
     */
    val mode: Int
    /**
     * Cast in onClick to the type that mode selects; a mismatch throws ClassCastException on the
     * tap.
     */
    val owner: Any
    val tvYangLi: TextView
    val tvNongLi: TextView
    val yangLine: ShapeTextView
    val yingLine: ShapeTextView

    init {
        this.tvYangLi = tvYangLi
        this.tvNongLi = tvNongLi
        this.owner = owner
        this.yangLine = yangLine
        this.yingLine = yingLine
        this.mode = mode
    }

    override fun onClick(view: View) {
        when (mode) {
            ALMANAC -> {
                val fragment = owner as AlmanacFragment
                // The selection flag doubles as the current calendar mode, so repeated taps leave
                // the picker untouched.
                if (!tvYangLi.isSelected) {
                    tvYangLi.isSelected = true
                    tvNongLi.isSelected = false
                    // Passing false returns the picker to solar dates; the lunar listener passes
                    // true to the same picker.
                    fragment.picker.setLunarCalendar(false)
                    // Red marks the active tab and grey the inactive one, the same colours the
                    // lunar listener uses in reverse.
                    tvYangLi.setTextColor(Color.parseColor("#CE2C1F"))
                    tvNongLi.setTextColor(Color.parseColor("#999999"))
                    // Shows this tab's underline and removes the lunar one from layout with GONE.
                    yangLine.visibility = View.VISIBLE
                    yingLine.visibility = View.GONE
                }
            }
            1 -> {
                // birthday_add context
                val activity = owner as BirthdayAddActivity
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
                val activity = owner as BookAddActivity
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
                val activity = owner as TodoAddActivity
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
