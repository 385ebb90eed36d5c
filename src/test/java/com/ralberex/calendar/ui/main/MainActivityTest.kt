/*
 * Robolectric tests of MainActivity's bottom tab bar, the interstitial count per tab and the
 * double-back exit. setUp runs the androidx startup initializers through InitializationProvider
 * and turns ads on. The activity and tab list are lazy, so they are built on first use inside a
 * test, after that setup.
 */
package com.ralberex.calendar.ui.main

import android.os.Looper
import android.view.ViewGroup
import androidx.startup.InitializationProvider
import com.melsavan.adwrapper.AdManager
import com.ralberex.calendar.exitStatus
import com.ralberex.calendar.widget.NormalItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.ralberex.calendar.ui.main"])
class MainActivityTest {
    @Before
    fun setUp() {
        // The authority has to match the one the app's startup provider is registered under.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.ralberex.luckcalendar.androidx-startup")
        AdManager.instance.enabled = true
    }

    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val tabs by lazy {
        // The bottom bar's first child is the row that holds one NormalItemView per tab.
        val row = activity.binding.bottomTab.getChildAt(0) as ViewGroup
        (0 until row.childCount).map { row.getChildAt(it) as NormalItemView }
    }

    @Test
    fun tabsSwitchPagesAndShowOneInterstitialEachOnTheirFirstVisit() {
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("首页", "黄历", "工具", "我的"), tabs.map { it.title })
        assertEquals(listOf(true, false, false, false), tabs.map { it.checked })
        // the reward video is preloaded
        assertNotNull(activity.adController.rewardAd.value.rewardAd)

        val interstitials = { activity.adController.interstitialCount }
        // Starting on tab 0, this path first enters tabs 1, 2 and 3 once each. Revisits and the
        // start tab add nothing, which gives the count of 3 below.
        for (index in listOf(1, 0, 1, 2, 3, 2, 0)) {
            tabs[index].itemLayout.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(index, activity.binding.vpMainTab.currentItem)
            // Exactly one tab is checked after each click: the one just pressed.
            assertEquals((0..3).map { it == index }, tabs.map { it.checked })
        }
        assertEquals(3, interstitials())
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        // the test clock starts near 0, a real wall clock far from it
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        // The first press only shows the toast and returns null, so the app does not exit.
        assertNull(exitStatus { activity.onBackPressed() })
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        // 2001 ms is past the two-second window, so this press counts as a new first press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001))
        assertNull(exitStatus { activity.onBackPressed() })
        // 1500 ms after the previous press is inside the window, so this press exits with status
        // 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(0, exitStatus { activity.onBackPressed() })
    }
}
