/*
 * Handles the two outcomes of the splash screen's privacy dialog. Agreeing saves consent and then
 * picks the next startup step from the activity's loader and flags; cancelling ends the process.
 */
package com.ralberex.calendar

import com.ralberex.calendar.widget.dialog.PrivacyDialog
import kotlin.system.exitProcess
import settings.SettingsHolder

/**
 * 隐私政策弹窗监听：同意 / 退出
 */
class PrivacyAgreeListener(
    private val activity: SplashActivity,
) : PrivacyDialog.PrivacyListener {
    override fun onAgree() {
        // Consent is written before any branch runs, so it is saved whichever startup path
        // follows.
        SettingsHolder.instance.prefs.putBoolean("agreePrivacy", true)
        val loader = activity.splashAdLoader
        if (loader != null) {
            if (activity.skipPrivacyAd) {
                activity.initUmengAndLoadAd()
            } else {
                loader.load(
                    { activity.initUmengAndShowMain() },
                    { activity.initUmengAndLoadAd() }
                )
            }
        } else if (activity.adDismissed) {
            activity.launchAdFlow(activity.skipPrivacyAd)
        } else {
            activity.fetchAppInitConfig()
        }
    }

    override fun onCancel() {
        exitProcess(0)
    }
}
