/*
 * When a lunar date arrives, redraws the CompassActivity at its current index; the date itself is
 * not read.
 */
package app.listeners

import com.ralberex.calendar.ui.details.CompassActivity
import lunar.LunarCalendar

class CompassLunarCallback(val activity: CompassActivity) : (@ParameterName(name = "lunar") LunarCalendar) -> Unit {
    override operator fun invoke(lunar: LunarCalendar) {
        activity.showDirection(activity.index)
    }
}
