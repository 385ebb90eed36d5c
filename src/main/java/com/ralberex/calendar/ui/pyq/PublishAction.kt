/*
 * When invoked as a no-argument callback, opens PYQActivity with the activity's current
 * selectedImages and the given Moment.
 */
package com.ralberex.calendar.ui.pyq

import moments.Moment

class PublishAction(private val activity: PYQLikesActivity, private val pyqBean: Moment) : () -> Unit {
    override fun invoke() {
        PYQActivity.Launcher.start(activity, activity.selectedImages, pyqBean)
    }
}
