/*
 * Robolectric tests of FeedBackActivity against BackendServer: a trimmed submission recorded at
 * api/feedback, the red required marker and length counter, refusal of blank text, and the error
 * path with no server. The activity is built when the test instance is created, before startServer
 * runs, so setup must not send requests. JUnit creates a new instance for each test, so each test
 * gets a fresh activity. awaitToast polls the main looper because the reply arrives from another
 * thread.
 */
package com.ralberex.calendar.ui.mine

import android.graphics.Color
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import com.ralberex.calendar.http.viewmodel.ReportViewModel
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
import org.robolectric.shadows.ShadowToast
import state.ResponseState

@RunWith(RobolectricTestRunner::class)
class FeedBackActivityTest {
    private val activity = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
    /**
     * The EditText fields are also TextViews, so one helper serves inputs, labels and the button.
     */
    private fun view(id: Int) = activity.findViewById<android.widget.TextView>(id)

    @Before
    fun startServer() = BackendServer.start(RuntimeEnvironment.getApplication())

    @After
    fun stopServer() = BackendServer.stop()

    /** Idles the main looper until a toast shows. */
    private fun awaitToast(): String {
        // The wall-clock deadline gives the network reply up to 10 seconds. On timeout, error
        // throws with the no-toast message.
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return ShadowToast.getTextOfLatestToast() ?: error("no toast")
    }

    @Test
    fun feedbackIsSentThenTheScreenCloses() {
        view(R.id.et_content).setText("  日历很好用 ")
        view(R.id.et_contract_way).setText("qq 12345")
        view(R.id.tv_submit).performClick()
        assertEquals("提交成功", awaitToast())
        assertTrue(activity.isFinishing)
        // single() fails if no request, or more than one, was recorded.
        val sent = BackendServer.recorded("api/feedback").single()
        // The content goes out trimmed, while the contact text keeps its inner space.
        assertEquals(listOf("日历很好用", "qq 12345", "黄历", "com.ralberex.luckcalendar"),
            listOf(sent["suggestInfo"], sent["suggestWay"], sent["appName"], sent["packageName"]))
    }

    @Test
    fun titleMarksRequiredInRedAndCounterFollowsTheLengthFilter() {
        // The cast fails unless the title was set as styled text.
        val title = view(R.id.tv_content_title).text as Spanned
        assertEquals("反馈内容(必填)", title.toString())
        // Exactly one color span is allowed, and it must cover only the required marker.
        val span = title.getSpans(0, title.length, ForegroundColorSpan::class.java).single()
        assertEquals(Color.parseColor("#FF4949"), span.foregroundColor)
        assertEquals("(必填)", title.subSequence(title.getSpanStart(span), title.getSpanEnd(span)).toString())

        view(R.id.et_content).setText("你好 ")
        // Unlike submission, the counter counts the trailing space: three characters.
        assertEquals("3/500", view(R.id.tv_edit_count).text.toString())
        view(R.id.et_content).setText("字".repeat(600))
        // Typing 600 characters leaves 500 after the length filter, and the counter reports that
        // cut length.
        assertEquals(500, view(R.id.et_content).text.length)
        assertEquals("500/500", view(R.id.tv_edit_count).text.toString())
    }

    @Test
    fun blankContentIsRefusedWithoutARequest() {
        view(R.id.et_content).setText("   ")
        view(R.id.tv_submit).performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idle()
        // A null LiveData value shows that no request result was ever posted.
        assertNull(ViewModelProvider(activity)[ReportViewModel::class.java].feedBackLiveData.value)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun serverErrorShowsItsMessageAndKeepsTheText() {
        // With the server stopped, the submission fails and the error path runs.
        BackendServer.stop()
        view(R.id.et_content).setText("日历很好用")
        view(R.id.tv_submit).performClick()
        val toast = awaitToast()
        val state = ViewModelProvider(activity)[ReportViewModel::class.java].feedBackLiveData.value
        // The toast must repeat the Error state's exception message. The cast throws if the state
        // is any other kind.
        assertEquals((state as ResponseState.Error).throwable?.message, toast)
        assertFalse(activity.isFinishing)
        assertEquals("日历很好用", view(R.id.et_content).text.toString())
    }
}
