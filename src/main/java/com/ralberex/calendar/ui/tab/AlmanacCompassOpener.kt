/*
 * A no-argument function that starts CompassActivity from the almanac fragment's context when
 * invoked.
 */
package com.ralberex.calendar.ui.tab

import com.ralberex.calendar.ui.details.CompassActivity

class AlmanacCompassOpener(private val almanacFragment: AlmanacFragment) : () -> Unit {
    override fun invoke() {
        CompassActivity.Launcher.start(almanacFragment.requireContext())
    }
}
