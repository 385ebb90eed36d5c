/*
 * Wraps the splash activity's Umeng init and ad load as a no-argument function.
 */
package com.ralberex.calendar

class SplashLoadAction(
    private val activity: SplashActivity,
) : () -> Unit {
    override operator fun invoke() {
        activity.initUmengAndLoadAd()
    }
}
