/*
 * Supplies WebViewActivity's page() with a title and page address picked from the launching
 * intent's privacyType extra; an absent extra reads as 0.
 */
package com.ralberex.calendar.ui.activity

import com.ralberex.calendar.WebViewActivity

/**
 * 隐私协议页：extra "privacyType" 为 1 时显示用户服务协议，否则显示隐私政策。
 */
class PrivacyWebActivity : WebViewActivity() {
    override fun page(): Pair<String, String> =
        if (intent.getIntExtra("privacyType", 0) == 1) {
            Pair("用户服务协议", "http://policy.example/calendar/ServiceAgreement.html")
        } else {
            Pair("隐私政策", "http://policy.example/calendar/PrivacyAgreement.html")
        }
}
