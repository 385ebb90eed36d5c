/*
 * Checks what AppApplication sets up in the main process. That is AdManager bound to the
 * application, a CrashHandler as the default uncaught exception handler, tracking of the current
 * activity, MMKV storage, and one process lifecycle observer. It also checks that a process with
 * another name skips that setup. Further tests cover AdManager's preference-backed properties, the
 * manifest channel and CrashHandler's hand-off to a previous handler. AdManager is a process-wide
 * singleton, so any test that calls unInit calls init again before it ends.
 */
package com.ralberex.calendar.application

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import org.robolectric.RuntimeEnvironment
import com.melsavan.adwrapper.AdManager
import com.tencent.mmkv.MMKV
import com.ralberex.calendar.utils.ChannelUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowApplication

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app: AppApplication get() = RuntimeEnvironment.getApplication() as AppApplication

    @Test
    fun applicationStartsInMainProcess() {
        // Runs the androidx startup initializers, after which AdManager holds this application.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.ralberex.luckcalendar.androidx-startup")
        val manager = AdManager.instance
        assertSame(app, manager.application)
        assertEquals("com.ralberex.luckcalendar", manager.packageName)
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashHandler)

        // the activity callbacks follow the started activity
        Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(Activity::class.java.name, manager.currentActivityName)

        // the settings store keeps a value
        MMKV.defaultMMKV().encode("agreePrivacy", true)
        assertTrue(MMKV.defaultMMKV().decodeBool("agreePrivacy", false))

        // HotSplashHelp observes the process lifecycle until unInit
        val lifecycle = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // unInit must remove exactly one observer from the process lifecycle, so the count is
        // taken before the call.
        val observers = lifecycle.observerCount
        manager.unInit()
        assertEquals(observers - 1, lifecycle.observerCount)
        assertNull(manager.application)
        // Binds the manager again so later tests find it set up.
        manager.init(app)
    }

    @Test
    fun otherProcessSkipsSetup() {
        // mainProcessFlag is a static field, which is why it is read and written with a null
        // receiver.
        val flag = AppApplication::class.java.getDeclaredField("mainProcessFlag").apply { isAccessible = true }
        // Set to -1 before onCreate; the test then expects onCreate to store 0 for the ":remote"
        // process name.
        flag.setByte(null, -1)
        AdManager.instance.unInit()
        ShadowApplication.setProcessName("com.ralberex.luckcalendar:remote")
        try {
            app.onCreate()
            assertNull(AdManager.instance.application)
            assertEquals(0.toByte(), flag.getByte(null))
        } finally {
            // Restores the main-process value and the AdManager binding even if an assertion
            // failed.
            flag.setByte(null, 1)
            AdManager.instance.init(app)
        }
    }

    @Test
    fun preferenceDelegateDefaultsAndWrites() {
        val manager = AdManager.instance
        // Both properties read 0 when nothing is stored in the preference file.
        assertEquals(0, manager.splashCount)
        assertEquals(0L, manager.adRequestDate)
        manager.splashCount = 3
        manager.adRequestDate = 20261216L
        val prefs = app.getSharedPreferences("adBasePreference", Context.MODE_PRIVATE)
        assertEquals(3, prefs.getInt("splashCount", 0))
        // adRequestDate is stored under the key "requestDate", not under its property name.
        assertEquals(20261216L, prefs.getLong("requestDate", 0L))
        assertEquals(3, manager.splashCount)
    }

    @Test
    fun channelComesFromManifest() {
        assertEquals("official", ChannelUtils.getChannel())
    }

    @Test
    fun crashHandlerHandsOnToPreviousHandler() {
        var received: Throwable? = null
        val handler = CrashHandler { _, e -> received = e }
        val error = IllegalStateException("boom")
        handler.uncaughtException(Thread.currentThread(), error)
        assertSame(error, received)
        try {
            // With no previous handler, the call must return without throwing.
            CrashHandler(null).uncaughtException(Thread.currentThread(), error)
        } catch (e: Throwable) {
            fail("no previous handler: nothing to hand on to")
        }
    }
}
