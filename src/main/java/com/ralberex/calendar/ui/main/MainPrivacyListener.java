/*
 * Handles the two outcomes of the privacy dialog on the main screen. Agreeing records the choice
 * and then shows the default interstitial ad; cancelling closes the activity.
 */
package com.ralberex.calendar.ui.main;

import com.ralberex.calendar.base.BaseActivity;
import com.ralberex.calendar.widget.dialog.PrivacyDialog;

import settings.SettingsHolder;

public final class MainPrivacyListener implements PrivacyDialog.PrivacyListener {
    public final MainActivity activity;

    @Override
    public final void onAgree() {
        SettingsHolder.SettingsProvider.getInstance().prefs.putBoolean("agreePrivacy", true);
        BaseActivity.showDefaultInterstitialAd(this.activity);
    }

    @Override
    public final void onCancel() {
        // Declining closes the whole main activity, not just the dialog.
        this.activity.finish();
    }

    public MainPrivacyListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
