/*
 * Opens the date picker for the end bound, preset to the current end date.
 */
package app.listeners

import androidx.constraintlayout.widget.ConstraintLayout
import com.ralberex.calendar.ui.details.LuckyDayActivity

class EndDateClickHandler(private val activity: LuckyDayActivity) : Function1<ConstraintLayout, Unit> {
    override fun invoke(it: ConstraintLayout) = LuckyDayActivity.showDatePicker(activity, false, activity.endDate)
}
