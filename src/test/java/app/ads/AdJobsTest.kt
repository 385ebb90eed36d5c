/*
 * Drives the ad flows (cold and hot splash, interstitial, reward, feed) under Robolectric against
 * StandInAdNative and a BackendServer that records requests. The Choreographer is paused and idle
 * moves the main looper in 20 ms steps, so frames and delayed ad callbacks run only as a test
 * advances the clock. A typical test builds a screen, calls an ad method, idles once to show the
 * ad, idles by show to close it, and then checks callback counts, added views and the recorded
 * eCPM report.
 */
package app.ads

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import app.ad.stats.AdStats
import backend.BackendServer
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.StandInAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.melsavan.adwrapper.AdManager
import com.melsavan.adwrapper.HotSplashHelp
import com.melsavan.adwrapper.net.ReportAdCpmParams
import com.melsavan.adwrapper.wrapper.SplashAdWrapper
import com.ralberex.calendar.HotSplashActivity
import com.ralberex.calendar.base.BaseActivity
import com.ralberex.luckcalendar.R
import com.squareup.moshi.Moshi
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val main get() = shadowOf(Looper.getMainLooper())
    /**
     * Moves the clock in frame steps, running what is due: frames (layout, the splash animation)
     * run only as the clock moves.
     */
    private fun idle(ms: Long = 20) = repeat((ms / 20).toInt()) { main.idleFor(Duration.ofMillis(20)) }
    /**
     * Waits 100 ms past StandInAdNative.SHOW_MILLIS so the ad's close is due. Because idle runs ms
     * / 20 steps, 5000 becomes 250 steps and any remainder under 20 ms is dropped.
     */
    private val show = StandInAdNative.SHOW_MILLIS + 100
    @Before
    fun setUp() {
        // Runs androidx startup's InitializationProvider under the app's authority, so the
        // Initializers it lists run before each test.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.ralberex.luckcalendar.androidx-startup")
        // With the Choreographer paused, frame callbacks run only when the looper clock moves,
        // which is why idle advances in steps.
        ShadowChoreographer.setPaused(true)
        // Nulls AdCounters' static instance by reflection, so counts from an earlier test do not
        // carry over.
        AdCounters::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        BackendServer.start(app)
    }

    @After
    fun tearDown() {
        BackendServer.stop()
        // failCode lives on the class, so without this reset a failing-load setting would reach
        // later tests.
        StandInAdNative.failCode = 0
    }

    private fun screen(): Pair<BaseActivity, FrameLayout> {
        // setup() takes the activity through create, start and resume. The empty FrameLayout then
        // becomes its only content, so later children were added by ad code.
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        return activity to container
    }

    /**
     * Reads the text of the last child, where ads add their view. On an empty group,
     * getChildAt(-1) returns null and the cast throws.
     */
    private fun lastText(group: ViewGroup) = (group.getChildAt(group.childCount - 1) as TextView).text.toString()

    /** The eCPM report that reached the backend (waits for the IO thread). */
    private fun cpmReport(): Map<String, Any?> {
        // Polls for up to 10 s of wall time, because the report is sent off the main thread. Each
        // pass runs 20 ms of looper time and sleeps 10 ms, and on timeout check throws
        // IllegalStateException.
        val end = System.currentTimeMillis() + 10_000
        while (BackendServer.recorded("api/ad/cpm").isEmpty()) {
            check(System.currentTimeMillis() < end) { "no eCPM report" }
            idle()
            Thread.sleep(10)
        }
        return BackendServer.recorded("api/ad/cpm").first()
    }

    @Test
    fun coldSplashShowsTheAdThenCloses() {
        val (activity, container) = screen()
        var shown = 0
        var closed = 0
        SplashAdWrapper(activity).showSplash(container, { shown++ }, { closed++ })
        idle()
        assertEquals("开屏广告", lastText(container))
        assertEquals(1 to 0, shown to closed)
        idle(show)
        assertEquals(1, closed)
        assertEquals(1, AdStats.instance.playAdCount)
        val report = cpmReport()
        // The recorded body holds JSON numbers as Double, so a cpm of 25 is compared as 25.0.
        assertEquals(listOf("official", "pangle", 25.0, 25.0), listOf("channelCode", "sdkName", "cpm", "totalCpm").map { report[it] })
    }

    @Test
    fun splashRetriesAsConfiguredThenCloses() {
        // Caps cold splash shows at 2, so one close can lead to a second ad.
        AdManager.instance.adConfig = AdManager.instance.adConfig.copy(coldSplashShowMax = 2)
        val (activity, container) = screen()
        val wrapper = SplashAdWrapper(activity)
        var shown = 0
        var closed = 0
        // a closed splash asks for the next one while retries are left
        wrapper.showSplash(container, { shown++ }, { closed++ })
        idle()
        idle(show)
        idle(show)
        // The first close asks for the second ad instead of calling onClose. The second close,
        // with the cap reached, calls onClose, giving 2 shown and 1 closed.
        assertEquals(2 to 1, shown to closed)
        // failed loads are retried the same way
        StandInAdNative.failCode = 20001
        wrapper.showSplash(container, { shown++ }, { closed++ })
        idle()
        // A failed load is retried the same way: retryCount reaches 2, no ad shows, and onClose
        // runs once more.
        assertEquals(2, wrapper.retryCount)
        assertEquals(2 to 2, shown to closed)
        // error 20005 closes at once
        StandInAdNative.failCode = 20005
        wrapper.showSplash(container, { shown++ }, { closed++ })
        idle()
        // Code 20005 ends after one attempt, so retryCount is 1 and closed goes to 3.
        assertEquals(1, wrapper.retryCount)
        assertEquals(3, closed)
    }

    @Test
    fun hotSplashAfterFiveSecondsInTheBackgroundShowsTheAdAndFinishes() {
        screen()
        val owner = ProcessLifecycleOwner.get()
        HotSplashHelp.instance.onStop(owner)
        // 4000 ms in the background starts nothing, while 5000 ms below does, so the threshold
        // lies above 4 s and at most 5 s.
        idle(4000)
        HotSplashHelp.instance.onStart(owner)
        assertNull(shadowOf(app).nextStartedActivity)
        HotSplashHelp.instance.onStop(owner)
        idle(5000)
        HotSplashHelp.instance.onStart(owner)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(HotSplashActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)

        // Robolectric only records the started intent, so the test launches HotSplashActivity
        // itself with it.
        val hot = Robolectric.buildActivity(HotSplashActivity::class.java, intent).setup().get()
        idle()
        assertEquals("开屏广告", lastText(hot.binding.splashContainer))
        assertEquals(1, hot.adController.splashCount)
        idle(show)
        assertTrue(hot.isFinishing)
    }

    @Test
    fun interstitialShowsThenRunsOnClose() {
        val (activity, _) = screen()
        var closed = 0
        activity.showInterstitialAd { closed++ }
        idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertEquals("插屏广告", lastText(content))
        assertEquals(1, activity.adController.interstitialCount)
        idle(show)
        assertEquals(1, closed)
        // Only the container from screen() is left, because the interstitial's view was removed
        // from the content frame on close.
        assertEquals(1, content.childCount)
        val report = cpmReport()
        assertEquals("official" to "", report["channelCode"] to report["oaid"])
        assertEquals(3.0, report["adType"]) // the interstitial's type, not the feed's 4
    }

    @Test
    fun rewardAdUsesThePreloadAndRewardsOnClose() {
        val (activity, _) = screen()
        // holder.rewarded turns true after loadAd and false once showRewardAd takes the preload.
        val holder = activity.adController.rewardAd.value
        holder.loadAd(activity)
        idle()
        assertTrue(holder.rewarded)
        var rewarded = 0
        var closed = 0
        var failed = 0
        activity.showRewardAd({ rewarded++ }, { closed++ }, { failed++ })
        idle()
        assertFalse(holder.rewarded)
        assertEquals("激励视频广告", lastText(activity.findViewById(android.R.id.content)))
        idle(show)
        // On the rewarded close, only onReward runs; onClose and onFail stay at 0.
        assertEquals(Triple(1, 0, 0), Triple(rewarded, closed, failed))
        val report = cpmReport()
        assertEquals("official" to "", report["channelCode"] to report["oaid"])
    }

    @Test
    fun loadedRewardAdRunsEachCallbackForItsOwnEvent() {
        val (activity, _) = screen()
        val calls = mutableListOf<String>()
        // The lambdas are positional: fail, then the holder and activity, then shown, rewarded,
        // closed and skipped. Swapping two would swap the recorded names.
        val listener = RewardAdListener({ calls += "fail" }, RewardAdHolder(), activity, { calls += "shown" },
            { calls += "rewarded" }, { calls += "closed" }, { calls += "skipped" })
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(RewardAdHolder.buildAdSlot(), listener)
        idle()
        idle(show)
        assertEquals(listOf("shown", "rewarded"), calls)
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun splashSlotAsksForTheScreenSizeInDp() {
        val slot = SplashAdWrapper.buildAdSlot(app)
        val width = AdSlot::class.java.getDeclaredField("expressWidth").apply { isAccessible = true }.getFloat(slot)
        // The width must be in dp: under xxhdpi (density 3), a pixel width would be three times
        // screenWidthDp.
        assertEquals(app.resources.configuration.screenWidthDp.toFloat(), width)
    }

    @Test
    fun cpmParamsReadBackWithoutDeviceFields() {
        val adapter = Moshi.Builder().build().adapter(ReportAdCpmParams::class.java)
        val params = ReportAdCpmParams("official", null, "", null, null, "pangle", 3, 25, 25)
        assertEquals(params, adapter.fromJson(adapter.toJson(params))) // null fields left out
        // Both encodings must read back equal, with nulls omitted and with nulls written out, and
        // the empty string stays empty.
        assertEquals(params, adapter.fromJson(adapter.serializeNulls().toJson(params))) // written as null
    }

    @Test
    fun feedAdGoesIntoTheContainer() {
        val (activity, container) = screen()
        activity.showFeedAd(container)
        idle()
        assertEquals("信息流广告", lastText(container))
        assertEquals(1, activity.adController.feedCount)
        assertEquals("pangle", cpmReport()["sdkName"])
    }

    @Test
    fun eachCallIsCountedAndPastTheCapNoAdLoads() {
        val (activity, container) = screen()
        val counters = activity.adController
        val config = AdManager.instance.adConfig
        var rewarded = 0
        // the call that reaches the cap still shows an ad; the next one rewards at once
        counters.rewardCount = config.rewardRequestMax - 1
        activity.showRewardAd(onReward = { rewarded++ })
        assertEquals(0, rewarded)
        activity.showRewardAd(onReward = { rewarded++ })
        assertEquals(1, rewarded)
        assertEquals(config.rewardRequestMax + 1, counters.rewardCount)

        var closed = 0
        counters.interstitialCount = config.interstitialRequestMax
        activity.showInterstitialAd { closed++ }
        // At the cap, onClose runs at once, with no idle between the call and the check.
        assertEquals(1, closed)
        counters.feedCount = config.feedRequestMax
        activity.showFeedAd(container)
        counters.splashCount = config.splashRequestMax
        // Built with no intent; at the splash cap it loads nothing and finishes.
        val hot = Robolectric.buildActivity(HotSplashActivity::class.java).setup().get()
        idle()
        assertEquals(0, container.childCount)
        assertTrue(hot.isFinishing)
        assertEquals(0, hot.binding.splashContainer.childCount)
        assertEquals(config.splashRequestMax + 1, counters.splashCount)
    }

    @Test
    fun loadErrorsEndInOnCloseOrOnFail() {
        StandInAdNative.failCode = 40000
        val (activity, container) = screen()
        var closed = 0
        var failed = 0
        var rewarded = 0
        activity.showInterstitialAd { closed++ }
        activity.showRewardAd({ rewarded++ }, {}, { failed++ })
        activity.showFeedAd(container)
        val hot = Robolectric.buildActivity(HotSplashActivity::class.java).setup().get()
        idle()
        // Each load fails with code 40000: the interstitial ends in onClose, the reward ends in
        // onFail without onReward, and the feed and splash add no view.
        assertEquals(Triple(1, 1, 0), Triple(closed, failed, rewarded))
        assertEquals(0, container.childCount)
        assertTrue(hot.isFinishing)
    }

    @Test
    fun loadConfigSendsTheLaunchReportThenContinues() {
        var succeeded = 0
        AdManager.instance.loadConfig("", app, { succeeded++ }, {}, {}, false)
        val end = System.currentTimeMillis() + 10_000
        // Unlike cpmReport, this loop ends quietly at 10 s, leaving assertEquals to report a
        // missing success callback.
        while (succeeded == 0 && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        assertEquals(1, succeeded)
        assertTrue(BackendServer.recorded("api/launch/report").isNotEmpty())
    }
}
