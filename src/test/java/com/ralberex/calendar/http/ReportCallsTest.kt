/*
 * Calls each backend endpoint through ReportViewModel and AdReportRepository against
 * BackendServer, which starts before and stops after every test. View model calls post a
 * ResponseState to a LiveData that await reads. Repository calls return flows whose first value is
 * an AdResponse. Expected values are read from stubs/backend/settings.properties.
 * BackendServer.recorded returns the request bodies received on a path, so tests can check what
 * was actually sent.
 */
package com.ralberex.calendar.http

import android.os.Looper
import androidx.lifecycle.LiveData
import app.ad.report.AdReportRepository
import backend.BackendServer
import com.melsavan.adwrapper.net.AdBaseResponse
import com.melsavan.adwrapper.net.LaunchAppParams
import com.melsavan.adwrapper.net.LaunchAppResult
import com.melsavan.adwrapper.net.ReportAdCpmParams
import com.nlf.calendar.Solar
import com.ralberex.calendar.bean.AppInitInfo
import com.ralberex.calendar.bean.ConfigInfo
import com.ralberex.calendar.bean.ConfigParams
import com.ralberex.calendar.bean.FeedBackParams
import com.ralberex.calendar.bean.InitParams
import com.ralberex.calendar.bean.LuckyDayInfo
import com.ralberex.calendar.http.viewmodel.ReportViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import response.AdResponse
import state.ResponseState
import java.io.File
import java.time.LocalDate
import java.util.Properties

/** The backend calls through ReportViewModel and AdReportRepository against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ReportCallsTest {
    private val viewModel = ReportViewModel()
    /**
     * The path is relative to the test's working directory.
     */
    private val settings = Properties().apply { File("stubs/backend/settings.properties").reader().use { load(it) } }
    /**
     * Passed positionally, in this order, to both InitParams and LaunchAppParams.
     */
    private val device = arrayOf("official", "com.ralberex.luckcalendar", "1.0.0", "Google", "Pixel", "15")

    @Before
    fun startServer() = BackendServer.start(RuntimeEnvironment.getApplication())

    @After
    fun stopServer() = BackendServer.stop()

    /** Idles the main looper until the view model has posted a state. */
    private fun <T> await(data: LiveData<T>): T {
        // Returns the first value posted; after 10 seconds with none, error throws "no response".
        val deadline = System.currentTimeMillis() + 10_000
        while (data.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return data.value ?: error("no response")
    }

    /**
     * The cast throws if the view model posted an Error instead.
     */
    private fun <T> success(data: LiveData<ResponseState<T>>): T =
        (await(data) as ResponseState.Success<T>).response

    private fun errorMessage(data: LiveData<out ResponseState<*>>) = (await(data) as ResponseState.Error).throwable?.message

    @Test
    fun luckyDaysAreTheDaysWhoseYiHoldsTheKeyword() {
        val today = LocalDate.now()
        val end = today.plusMonths(1)
        viewModel.getLuckyDays(hashMapOf("keyword" to "嫁娶", "beginDate" to today.toString(), "endDate" to end.toString()))
        val days = success(viewModel.luckyDaysLiveData).data as List<LuckyDayInfo>

        // Both ends are included: takeWhile stops only once a day is after end, so today plus one
        // month counts.
        val expected = generateSequence(today) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }
            .filter { "嫁娶" in Solar.fromYmd(it.year, it.monthValue, it.dayOfMonth).lunar.dayYi }.toList()
        assertEquals(expected.map { it.toString() }, days.map { it.solarCalendar })
        assertTrue(days.isNotEmpty())
        for ((date, day) in expected.zip(days)) {
            val lunar = Solar.fromYmd(date.year, date.monthValue, date.dayOfMonth).lunar
            assertEquals(lunar.monthInChinese + "月" + lunar.dayInChinese, day.lunarCalendar)
            assertEquals(lunar.weekInChinese, day.week)
            assertEquals(lunar.dayTianShen, day.dutyGod)
            assertEquals(lunar.zhiXing, day.dutyStar)
            assertEquals(lunar.dayJi.joinToString(" "), day.avoid)
            assertTrue(day.suitable.split(" ").contains("嫁娶"))
            val n = date.toEpochDay() - today.toEpochDay()
            // For example, today gives "今天" and the day three days later gives "3天后".
            assertEquals(if (n == 0L) "今天" else "${n}天后", day.differenceDay)
        }
    }

    @Test
    fun feedbackIsRecorded() {
        // Arguments in order: package, app name, contact (suggestWay), suggestion text
        // (suggestInfo).
        viewModel.feedBack(FeedBackParams("com.ralberex.luckcalendar", "黄历", "qq 12345", "日历很好用"))
        success(viewModel.feedBackLiveData)
        val sent = BackendServer.recorded("api/feedback").single()
        assertEquals("日历很好用", sent["suggestInfo"])
        assertEquals("qq 12345", sent["suggestWay"])
        assertEquals("黄历", sent["appName"])
    }

    @Test
    fun appInitReturnsTheSettingsValues() {
        viewModel.getAppInitInfo(InitParams(device[0], device[1], device[2], device[3], device[4], device[5]))
        val info = success(viewModel.appInitLiveData).data as AppInitInfo
        assertEquals(AppInitInfo(settings.getProperty("adFlag").toInt(), settings.getProperty("cpm").toInt()), info)
    }

    @Test
    fun configReturnsTheValueOfItsKey() {
        viewModel.getConfigInfo(ConfigParams("1.0.0", "com.ralberex.luckcalendar", "official", "splashRequestMax"))
        val info = success(viewModel.configLiveData).data as ConfigInfo
        assertEquals(settings.getProperty("config.splashRequestMax"), info.configValue)
    }

    @Test
    fun launchAndCpmReportsAreRecorded() = runBlocking {
        val repository = AdReportRepository()
        val launch = repository.launchAppReport(LaunchAppParams(device[0], device[1], device[2], device[3], device[4], device[5], "oaid-1")).first()
        assertEquals(LaunchAppResult("official", settings.getProperty("isMonitor")),
            ((launch as AdResponse.Success<AdBaseResponse<LaunchAppResult>>).response.data))
        assertEquals("oaid-1", BackendServer.recorded("api/launch/report").single()["oaid"])

        val cpm = repository.reportAdCpm(ReportAdCpmParams("official", device[1], "oaid-1", "Google", "Pixel", "csj", 4, 25, 125)).first()
        assertTrue(cpm is AdResponse.Success)
        val sent = BackendServer.recorded("api/ad/cpm").single()
        assertEquals("csj", sent["sdkName"])
        // The recorded body holds numbers as Double, so the Int arguments 4, 25 and 125 compare as
        // 4.0, 25.0 and 125.0.
        assertEquals(listOf(4.0, 25.0, 125.0), listOf(sent["adType"], sent["cpm"], sent["totalCpm"]))
    }

    @Test
    fun errorCodeBecomesErrorWithTheServersMessage() {
        // An empty contact passes, but the blank " " suggestion is rejected as a bad suggestInfo.
        viewModel.feedBack(FeedBackParams("com.ralberex.luckcalendar", "黄历", "", " "))
        assertEquals("参数错误: suggestInfo", errorMessage(viewModel.feedBackLiveData))
        // A beginDate with slashes instead of dashes is rejected.
        viewModel.getLuckyDays(hashMapOf("keyword" to "嫁娶", "beginDate" to "2025/01/01", "endDate" to "2025-01-31"))
        assertEquals("参数错误: beginDate", errorMessage(viewModel.luckyDaysLiveData))
        viewModel.getConfigInfo(ConfigParams("1.0.0", "com.ralberex.luckcalendar", "official", "noSuchKey"))
        assertEquals("没有该配置: noSuchKey", errorMessage(viewModel.configLiveData))
        // An empty sdkName is reported as the wrong parameter.
        val cpm = runBlocking { AdReportRepository().reportAdCpm(ReportAdCpmParams("official", null, "", null, null, "", 4, 1, 1)).first() }
        assertEquals("参数错误: sdkName", (cpm as AdResponse.Error).e.message)
        // A rejected feedback request is not recorded.
        assertTrue(BackendServer.recorded("api/feedback").isEmpty())
    }

    @Test
    fun serverDownBecomesError() {
        // Stopped before any call, so both the view model and the repository must turn the failed
        // connection into an error.
        BackendServer.stop()
        viewModel.getAppInitInfo(InitParams(device[0], device[1], device[2], device[3], device[4], device[5]))
        assertTrue(await(viewModel.appInitLiveData) is ResponseState.Error)
        val launch = runBlocking { AdReportRepository().launchAppReport(LaunchAppParams(device[0], device[1], device[2], device[3], device[4], device[5], "")).first() }
        assertTrue(launch is AdResponse.Error)
    }
}
