package com.melsavan.adwrapper.util

import app.log.AdLog

/**
 * Tracks splash ad shows: each report is counted and written to the ad log.
 */
class SplashEventTracker private constructor() {
    var shows = 0
        private set

    fun report() {
        shows++
        AdLog.log("adLog开屏展示第${shows}次")
    }

    companion object {
        val tracker: Lazy<SplashEventTracker> = lazy { SplashEventTracker() }
    }
}
