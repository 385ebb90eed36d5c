/*
 * Wraps the splash activity's Umeng init and main-screen step as a no-argument function.
 */
package com.ralberex.calendar

class SplashMainAction(
    private val activity: SplashActivity,
) : () -> Unit {
    override operator fun invoke() {
        activity.initUmengAndShowMain()
    }
}
