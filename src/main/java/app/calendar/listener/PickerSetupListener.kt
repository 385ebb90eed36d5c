package app.calendar.listener

import android.view.View
import android.widget.TextView
import com.ralberex.calendar.ui.tab.AlmanacFragment
import com.ralberex.calendar.ui.tool.BirthdayAddActivity
import com.ralberex.calendar.ui.tool.BookAddActivity
import com.ralberex.calendar.ui.tool.TodoAddActivity
import com.ralberex.luckcalendar.R
import com.hjq.shape.view.ShapeTextView
import app.listeners.CompassPickerOptionClickListener
import app.listeners.MultiActionClickListener
import com.bigkoo.pickerview.listener.CustomListener

/*
 * Picker view initializer — sets up the confirm/cancel buttons and the
 * solar/lunar tabs of the custom picker layout.
 */
class PickerSetupListener(mode: Int, fragment: Any) : CustomListener {

    /**
     * Screen codes used here and by both tab listeners. The confirm and cancel listeners get each
     * code plus one, giving 1 to 4.
     */
    companion object {
        private const val ALMANAC = 0
        private const val BIRTHDAY = 1
        private const val BOOK_ANNIV = 2
    }

    /**
     * Fixed at construction; customLayout branches on it each time it is called.
     */
    val mode: Int
    val owner: Any

    init {
        this.mode = mode
        // Stored as Any and cast per branch, so a wrong mode/owner pairing only fails when the
        // layout is built.
        this.owner = fragment
    }

    override fun customLayout(contentView: View) {
        when (mode) {
            ALMANAC -> {
                val fragment = owner as AlmanacFragment
                // Every view is looked up in contentView, so the layout must contain each id.
                // findViewById returns null for a missing id, and the first use of that view then
                // throws.
                val tvConfirm = contentView.findViewById<TextView>(R.id.tv_confirm)
                val tvCancel = contentView.findViewById<TextView>(R.id.tv_cancel)
                val tvYangLi = contentView.findViewById<TextView>(R.id.tv_yangli)
                val tvNongLi = contentView.findViewById<TextView>(R.id.tv_nongli)
                val yangLine = contentView.findViewById<ShapeTextView>(R.id.tv_yang_line)
                val yingLine = contentView.findViewById<ShapeTextView>(R.id.tv_ying_line)
                val vTemp = contentView.findViewById<View>(R.id.v_temp)
                // The spacer v_temp is collapsed by setting its height to 0 and reassigning
                // layoutParams, which requests a new layout pass. Only mutating the field would
                // not request one.
                val params = vTemp.layoutParams
                params.height = 0
                vTemp.layoutParams = params
                // The almanac screen passes code 1 to both confirm and cancel, together with the
                // same owner.
                tvConfirm.setOnClickListener(CompassPickerOptionClickListener(1, fragment))
                tvCancel.setOnClickListener(MultiActionClickListener(1, fragment))
                // Solar is preselected, which matches the guards in the tab listeners: a first tap
                // on solar does nothing, and a tap on lunar switches.
                tvYangLi.isSelected = true
                tvNongLi.isSelected = false
                // Argument order differs between the two listeners: each takes its own tab and
                // underline first, then the other's. Swapping them would style the wrong tab.
                tvYangLi.setOnClickListener(SolarTabListener(tvYangLi, tvNongLi, fragment, yangLine, yingLine, ALMANAC))
                tvNongLi.setOnClickListener(LunarTabListener(tvNongLi, tvYangLi, fragment, yingLine, yangLine, ALMANAC))
            }
            BIRTHDAY -> {
                val activity = owner as BirthdayAddActivity
                val tvConfirm = contentView.findViewById<TextView>(R.id.tv_confirm)
                val tvCancel = contentView.findViewById<TextView>(R.id.tv_cancel)
                val tvYangLi = contentView.findViewById<TextView>(R.id.tv_yangli)
                val tvNongLi = contentView.findViewById<TextView>(R.id.tv_nongli)
                val yangLine = contentView.findViewById<ShapeTextView>(R.id.tv_yang_line)
                val yingLine = contentView.findViewById<ShapeTextView>(R.id.tv_ying_line)
                val vTemp = contentView.findViewById<View>(R.id.v_temp)
                val params = vTemp.layoutParams
                params.height = 0
                vTemp.layoutParams = params
                // The birthday screen uses code 2 for confirm and cancel.
                tvConfirm.setOnClickListener(CompassPickerOptionClickListener(2, activity))
                tvCancel.setOnClickListener(MultiActionClickListener(2, activity))
                tvYangLi.isSelected = true
                tvNongLi.isSelected = false
                tvYangLi.setOnClickListener(SolarTabListener(tvYangLi, tvNongLi, activity, yangLine, yingLine, BIRTHDAY))
                tvNongLi.setOnClickListener(LunarTabListener(tvNongLi, tvYangLi, activity, yingLine, yangLine, BIRTHDAY))
            }
            BOOK_ANNIV -> {
                val activity = owner as BookAddActivity
                val tvConfirm = contentView.findViewById<TextView>(R.id.tv_confirm)
                val tvCancel = contentView.findViewById<TextView>(R.id.tv_cancel)
                val tvYangLi = contentView.findViewById<TextView>(R.id.tv_yangli)
                val tvNongLi = contentView.findViewById<TextView>(R.id.tv_nongli)
                val yangLine = contentView.findViewById<ShapeTextView>(R.id.tv_yang_line)
                val yingLine = contentView.findViewById<ShapeTextView>(R.id.tv_ying_line)
                val vTemp = contentView.findViewById<View>(R.id.v_temp)
                val params = vTemp.layoutParams
                params.height = 0
                vTemp.layoutParams = params
                // The book screen uses code 3 for confirm and cancel.
                tvConfirm.setOnClickListener(CompassPickerOptionClickListener(3, activity))
                tvCancel.setOnClickListener(MultiActionClickListener(3, activity))
                tvYangLi.isSelected = true
                tvNongLi.isSelected = false
                tvYangLi.setOnClickListener(SolarTabListener(tvYangLi, tvNongLi, activity, yangLine, yingLine, BOOK_ANNIV))
                tvNongLi.setOnClickListener(LunarTabListener(tvNongLi, tvYangLi, activity, yingLine, yangLine, BOOK_ANNIV))
            }
            else -> {
                // todo_add
                val activity = owner as TodoAddActivity
                val tvConfirm = contentView.findViewById<TextView>(R.id.tv_confirm)
                val tvCancel = contentView.findViewById<TextView>(R.id.tv_cancel)
                val tvYangLi = contentView.findViewById<TextView>(R.id.tv_yangli)
                val tvNongLi = contentView.findViewById<TextView>(R.id.tv_nongli)
                val yangLine = contentView.findViewById<ShapeTextView>(R.id.tv_yang_line)
                val yingLine = contentView.findViewById<ShapeTextView>(R.id.tv_ying_line)
                val vTemp = contentView.findViewById<View>(R.id.v_temp)
                val params = vTemp.layoutParams
                params.height = 0
                vTemp.layoutParams = params
                tvConfirm.setOnClickListener(CompassPickerOptionClickListener(4, activity))
                tvCancel.setOnClickListener(MultiActionClickListener(4, activity))
                tvYangLi.isSelected = true
                tvNongLi.isSelected = false
                tvYangLi.setOnClickListener(SolarTabListener(tvYangLi, tvNongLi, activity, yangLine, yingLine, 3))
                tvNongLi.setOnClickListener(LunarTabListener(tvNongLi, tvYangLi, activity, yingLine, yangLine, 3))
            }
        }
    }
}
