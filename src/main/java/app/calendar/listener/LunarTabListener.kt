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
 * 阴历选项卡点击监听器。
 * 点击 picker 弹窗中的「阴历」tab 时，将 picker 切换到阴历模式。
 */
class LunarTabListener(tvNongLi: TextView, tvYangLi: TextView, owner: Any, yingLine: ShapeTextView, yangLine: ShapeTextView, mode: Int) : View.OnClickListener {

	companion object {
		/** AlmanacFragment 对应的 mode */
		private const val ALMANAC = 0
	}

	/**
	 * Screen code set by PickerSetupListener. It decides which owner type is cast, and a mismatch
	 * throws ClassCastException at tap time.
	 */
	val mode: Int

	/**
	 * Mirrors SolarTabListener with the same mode codes and branches, but selects the lunar tab
	 * and calls setLunarCalendar(true).
	 */
	override fun onClick(view: View) {
		when (mode) {
			ALMANAC -> {
				val fragment = owner as AlmanacFragment
				// This guard makes a tap on the already selected tab a no-op, so
				// setLunarCalendar(true) runs once per switch.
				if (!tvNongLi.isSelected) {
					tvNongLi.isSelected = true
					tvYangLi.isSelected = false
					fragment.picker.setLunarCalendar(true)
					// The selected tab gets red text and the solar tab grey; SolarTabListener
					// applies the reverse.
					tvNongLi.setTextColor(Color.parseColor("#CE2C1F"))
					tvYangLi.setTextColor(Color.parseColor("#999999"))
					// Only the tapped tab's underline is shown, and GONE also removes the other
					// one from layout.
					yingLine.visibility = View.VISIBLE
					yangLine.visibility = View.GONE
				}
			}
			1 -> {
				val activity = owner as BirthdayAddActivity
				if (!tvNongLi.isSelected) {
					tvNongLi.isSelected = true
					tvYangLi.isSelected = false
					activity.picker.setLunarCalendar(true)
					tvNongLi.setTextColor(Color.parseColor("#CE2C1F"))
					tvYangLi.setTextColor(Color.parseColor("#999999"))
					yingLine.visibility = View.VISIBLE
					yangLine.visibility = View.GONE
				}
			}
			2 -> {
				val activity = owner as BookAddActivity
				if (!tvNongLi.isSelected) {
					tvNongLi.isSelected = true
					tvYangLi.isSelected = false
					activity.picker.setLunarCalendar(true)
					tvNongLi.setTextColor(Color.parseColor("#CE2C1F"))
					tvYangLi.setTextColor(Color.parseColor("#999999"))
					yingLine.visibility = View.VISIBLE
					yangLine.visibility = View.GONE
				}
			}
			else -> {
				val activity = owner as TodoAddActivity
				if (!tvNongLi.isSelected) {
					tvNongLi.isSelected = true
					tvYangLi.isSelected = false
					activity.picker.setLunarCalendar(true)
					tvNongLi.setTextColor(Color.parseColor("#CE2C1F"))
					tvYangLi.setTextColor(Color.parseColor("#999999"))
					yingLine.visibility = View.VISIBLE
					yangLine.visibility = View.GONE
				}
			}
		}
	}

	val tvNongLi: TextView
	val tvYangLi: TextView
	val owner: Any
	val yingLine: ShapeTextView
	val yangLine: ShapeTextView

	/**
	 * Assigns every val from the constructor arguments; Kotlin requires each one to be set exactly
	 * once.
	 */
	init {
		this.tvNongLi = tvNongLi
		this.tvYangLi = tvYangLi
		this.owner = owner
		this.yingLine = yingLine
		this.yangLine = yangLine
		this.mode = mode
	}
}
