package app.calendar.listener

import android.view.View
import android.widget.TextView
import app.listeners.CompassPickerClickListener
import app.listeners.EndTabClickListener
import app.listeners.StartTabClickListener
import app.splash.ClickHandler
import com.hjq.shape.view.ShapeTextView
import com.ralberex.calendar.ui.details.LuckyDayActivity
import com.ralberex.luckcalendar.R
import com.bigkoo.pickerview.listener.CustomListener

/*
 * The lucky-day date picker's view initializer. Mode 2, the only one used, is LuckyDayActivity's
 * range picker.
 */
class LuckyDayPickerSetupListener(val mode: Int, val owner: Any) : CustomListener {

    /**
     * Wires confirm and cancel, and turns the layout's 公历/农历 tabs into the start/end tabs, the
     * start tab selected.
     */
    override fun customLayout(contentView: View) {
        val activity = owner as LuckyDayActivity
        val tvConfirm = contentView.findViewById<TextView>(R.id.tv_confirm)
        val tvCancel = contentView.findViewById<TextView>(R.id.tv_cancel)
        val tvBegin = contentView.findViewById<TextView>(R.id.tv_yangli)
        val tvEnd = contentView.findViewById<TextView>(R.id.tv_nongli)
        val beginLine = contentView.findViewById<ShapeTextView>(R.id.tv_yang_line)
        val endLine = contentView.findViewById<ShapeTextView>(R.id.tv_ying_line)
        tvBegin.text = "开始日期"
        tvEnd.text = "结束日期"
        tvConfirm.setOnClickListener(ClickHandler(2, activity))
        tvCancel.setOnClickListener(CompassPickerClickListener(1, activity))
        tvBegin.isSelected = true
        tvEnd.isSelected = false
        tvBegin.setOnClickListener(StartTabClickListener(tvBegin, tvEnd, activity, beginLine, endLine))
        tvEnd.setOnClickListener(EndTabClickListener(tvEnd, tvBegin, activity, endLine, beginLine))
    }
}
