/*
 * Drives the launcher screen against a local backend that setUp starts and tearDown stops. The
 * tests cover four cases: a first launch with the consent dialog, a later launch, a backend that
 * is down, and a cancelled consent. Each test starts the screen through launch, which also checks
 * that the manifest resolves the launcher intent to SplashActivity. Tests then use await to step
 * the main looper while the backend calls run on other threads. Consent is the "agreePrivacy" flag
 * in SettingsHolder's prefs. setUp clears it before each test because that singleton outlives each
 * test's application, and some tests set it to true again.
 */
package com.ralberex.calendar

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.startup.InitializationProvider
import backend.BackendServer
import com.melsavan.adwrapper.AdManager
import com.ralberex.calendar.ui.activity.PrivacyWebActivity
import com.ralberex.calendar.ui.main.MainActivity
import com.ralberex.calendar.widget.dialog.PrivacyDialog
import com.ralberex.calendar.widget.dialog.base.BottomDialog
import com.ralberex.luckcalendar.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import settings.SettingsHolder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * Reads the stored consent flag, or false if nothing was ever written under "agreePrivacy".
     */
    private val agreed get() = SettingsHolder.instance.prefs.getBoolean("agreePrivacy", false)

    @Before
    fun setUp() {
        // Runs the androidx startup provider so its initializers have run before the singletons
        // below are touched.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.ralberex.luckcalendar.androidx-startup")
        // process-wide singletons outlive a test's application
        AdManager.instance.enabled = true
        SettingsHolder.instance.prefs.putBoolean("agreePrivacy", false)
        // The backend must be up before launch, because the splash screen calls it at start;
        // backendDownGoesStraightToTheMainScreen stops it again before launching.
        BackendServer.start(app)
    }

    @After
    fun tearDown() = BackendServer.stop()

    /** The launcher, started as the system starts it. */
    private fun launch(): SplashActivity {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // resolveActivity returns null when no activity answers the launcher intent, so the !!
        // fails the test there.
        val name = app.packageManager.resolveActivity(main, 0)!!.activityInfo.name
        assertEquals(SplashActivity::class.java.name, name)
        return Robolectric.buildActivity(SplashActivity::class.java, main).setup().get()
    }

    /** Runs the main looper on while background work (the backend calls) runs, until [done]. */
    private fun await(done: () -> Boolean) {
        // Polls for at most 10 seconds: each round moves the main looper clock on by 20 ms and
        // sleeps 10 ms of real time so the background calls can finish.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            looper.idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        // Checked once more after the loop, so running out of time fails with "timed out" instead
        // of returning quietly.
        assertTrue("timed out", done())
    }

    /**
     * The cast throws if the latest dialog is not the PrivacyDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as PrivacyDialog

    @Test
    fun firstLaunchAsksConsentThenShowsTheSplashAdThenTheMainScreen() {
        val splash = launch()
        // The BottomDialog is only constructed, not shown, so dialog() still returns the
        // PrivacyDialog.
        BottomDialog(splash, R.style.BaseDialogTheme) // a plain bottom dialog is made too
        val dialog = dialog()
        assertTrue(dialog.isShowing)
        assertTrue(splash.binding.eatBeansView.isShown)

        // the two links open the agreement (privacyType 1) and the policy
        val content = dialog.findViewById<TextView>(R.id.tv_content)!!
        val text = content.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).forEach { it.onClick(content) }
        // Each link click starts one activity; nextStartedActivity takes them off in the order
        // they were started.
        val pages = List(2) { shadowOf(splash).nextStartedActivity }
        assertEquals(List(2) { PrivacyWebActivity::class.java.name }, pages.map { it.component!!.className })
        // Sorted because the span order is not assumed; the default 0 of getIntExtra covers a link
        // that sends no privacyType.
        assertEquals(listOf(0, 1), pages.map { it.getIntExtra("privacyType", 0) }.sorted())

        // the check row ticks the box, shows it ticked and counts as agreeing
        dialog.findViewById<android.view.View>(R.id.tv_agree)!!.performClick()
        // Tapping agree before ticking the box only shows this toast and leaves the dialog open.
        assertEquals("请同意隐私协议", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<android.view.View>(R.id.ll_policy_layout)!!.performClick()
        looper.idleFor(Duration.ofMillis(100))
        assertTrue(dialog.agreed)
        assertEquals(View.VISIBLE, dialog.hintIcon!!.visibility)
        // The first agree tap came before the 100 ms and this 400 ms, so this second tap lands 500
        // ms later and is not ignored as a repeat.
        looper.idleFor(Duration.ofMillis(400)) // the buttons ignore a repeat tap within 500 ms
        dialog.findViewById<android.view.View>(R.id.tv_agree)!!.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(agreed)

        // app-init says ads show, the launch report starts the ad SDK, the splash ad shows
        await { splash.binding.splashContainer.childCount > 0 }
        // Exactly one launch report was sent during the first start.
        assertEquals(1, BackendServer.recorded("api/launch/report").size)
        // While the splash ad is on screen, no activity has been started yet.
        assertNull(shadowOf(splash).nextStartedActivity)
        // Advances three seconds of main looper time, after which the splash screen moves on to
        // MainActivity.
        looper.idleFor(Duration.ofSeconds(3))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun laterLaunchSkipsTheDialog() {
        SettingsHolder.instance.prefs.putBoolean("agreePrivacy", true)
        val splash = launch()
        // With consent already stored, no dialog has been shown at all.
        assertNull(ShadowDialog.getLatestDialog())
        await { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun backendDownGoesStraightToTheMainScreen() {
        SettingsHolder.instance.prefs.putBoolean("agreePrivacy", true)
        // Stopped before launch, so every backend call fails.
        BackendServer.stop()
        val splash = launch()
        await { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // No ad view was added to the container.
        assertEquals(0, splash.binding.splashContainer.childCount)
    }

    @Test
    fun cancelEndsTheAppWithoutStoringConsent() {
        launch()
        val cancel = dialog().findViewById<android.view.View>(R.id.tv_cancel)!!
        // exitStatus traps System.exit; cancelling must exit with status 0.
        assertEquals(0, exitStatus { cancel.performClick() })
        assertFalse(agreed)
    }
}
