package com.ralberex.calendar.ui.tab

import com.melsavan.adwrapper.AdManager
import com.drake.channel.sendEvent
import event.AvoidAdEvent
import settings.SettingsHolder
import app.calendar.listener.AdCountDownTimer
import common.AppConfig
import java.util.concurrent.TimeUnit

class IndexAdSetup(private val indexFragment: IndexFragment) : () -> Unit {
    override fun invoke() {
        // Stores the ad-free flag, tells listeners, switches ads off and restarts the countdown
        SettingsHolder.instance.prefs.put("isAvoidAd", true)
        // Receivers such as MineFragment hide their feed ad container on this event.
        sendEvent(AvoidAdEvent(true))
        AdManager.instance.enabled = false
        AppConfig.showAd = false
        // Clears the icons on all four sides of tvAdFree.
        IndexFragment.requireBinding(indexFragment).shapeTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        // 600 s is 600,000 ms, a ten-minute countdown; a running one is stopped first.
        indexFragment.countDownTimer?.cancel()
        indexFragment.countDownTimer = AdCountDownTimer(
            TimeUnit.SECONDS.toMillis(600), indexFragment
        ).start()
    }
}
