/*
 * Opens the date picker for the start bound, preset to the current begin date.
 */
package app.listeners

import androidx.constraintlayout.widget.ConstraintLayout
import com.ralberex.calendar.ui.details.LuckyDayActivity

class StartDateClickHandler(private val activity: LuckyDayActivity) : Function1<ConstraintLayout, Unit> {
    override fun invoke(it: ConstraintLayout) = LuckyDayActivity.showDatePicker(activity, true, activity.beginDate)
}
