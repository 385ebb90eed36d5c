/*
 * Puts the mine tab into a bare host activity and checks that its feed ad hides and reappears with
 * AvoidAdEvent, and that each row starts its own screen. AppConfig.showAd is global state: its
 * value is captured when the test object is built, forced on before the test and put back
 * afterwards. The clicks share one host, so nextStartedActivity is read right after each click to
 * pair each row with its intent.
 */
package com.ralberex.calendar.ui.tab

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.drake.channel.sendEvent
import com.ralberex.calendar.WebViewActivity
import com.ralberex.calendar.base.BaseActivity
import com.ralberex.calendar.ui.mine.AboutActivity
import com.ralberex.calendar.ui.mine.FeedBackActivity
import com.ralberex.calendar.ui.pyq.PYQLikesActivity
import com.ralberex.luckcalendar.R
import common.AppConfig
import event.AvoidAdEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    /**
     * Captured when the test instance is created, which is before adsOn changes it.
     */
    private val adsWere = AppConfig.showAd

    @Before
    fun adsOn() {
        AppConfig.showAd = true
    }

    @After
    fun restoreAds() {
        AppConfig.showAd = adsWere
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun feedAdFollowsAdFreeAndRowsOpenTheirScreens() {
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        idle()
        val ad = host.findViewById<FrameLayout>(R.id.feed_container_mine)
        assertTrue(ad.childCount > 0)
        // Visibility is checked only after idling, so delivery of the event through the main
        // thread has completed.
        sendEvent(AvoidAdEvent(true))
        idle()
        assertEquals(View.GONE, ad.visibility)
        sendEvent(AvoidAdEvent(false))
        idle()
        assertEquals(View.VISIBLE, ad.visibility)

        // Each start is read straight after its click; nextStartedActivity takes intents off
        // Robolectric's queue, so each read returns the one just started.
        val opened = listOf(R.id.layout_mine_pyq, R.id.layout_feed_back, R.id.layout_privacy, R.id.layout_protocol, R.id.layout_about).map {
            host.findViewById<View>(it).performClick()
            shadowOf(host).nextStartedActivity
        }
        assertEquals(listOf(PYQLikesActivity::class.java, FeedBackActivity::class.java, WebViewActivity::class.java,
            WebViewActivity::class.java, AboutActivity::class.java).map { it.name }, opened.map { it.component!!.className })
        // The privacy row passes its page in the url extra, while the agreement row is checked
        // through its title extra.
        assertEquals("http://policy.calendar.example/calendar/PrivacyAgreement.html", opened[2].getStringExtra("url"))
        assertEquals("用户协议", opened[3].getStringExtra("title"))

        // Unlike the other rows, the contact row shows a dialog instead of starting an activity.
        host.findViewById<View>(R.id.layout_contact_us).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
