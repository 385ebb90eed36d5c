/*
 * Callable that opens the compass screen from an AlmanacActivity, returning Unit.
 */
package com.ralberex.calendar.ui.details

class OpenCompassAction(private val activity: AlmanacActivity) : () -> Any {
   override operator fun invoke(): Any {
        CompassActivity.Launcher.start(activity)
        return Unit
    }
}
