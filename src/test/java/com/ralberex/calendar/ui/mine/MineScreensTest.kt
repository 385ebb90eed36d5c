/*
 * Robolectric tests of the about screen, the contact dialog and the two web page activities, none
 * of which need the backend. Each web page is checked by its title label and by the last URL its
 * WebView shadow recorded. Activities a screen launches are rebuilt from the intent it started, so
 * the test follows the real navigation.
 */
package com.ralberex.calendar.ui.mine

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import com.ralberex.calendar.WebViewActivity
import com.ralberex.calendar.base.BaseActivity
import com.ralberex.calendar.ui.activity.PrivacyWebActivity
import com.ralberex.calendar.widget.dialog.ContactUsDialog
import com.ralberex.luckcalendar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** About, contact us and the two web page screens. */
@RunWith(RobolectricTestRunner::class)
class MineScreensTest {

    @Test
    fun aboutShowsVersionAndChannelAndOpensTheBeiAnPage() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The label joins the version and a channel name with a space.
        assertEquals("V1.0.0 official", about.findViewById<TextView>(R.id.tv_version).text.toString())

        about.findViewById<TextView>(R.id.tv_bei_an).performClick()
        // The intent the about screen started is fed to buildActivity, so the web page gets
        // exactly the extras that were sent.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(about).nextStartedActivity).setup().get()
        assertEquals("备案", web.findViewById<TextView>(R.id.title_text).text.toString())
        // ShadowWebView records the argument of the last loadUrl call.
        assertEquals("https://beian.miit.gov.cn/", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        web.findViewById<android.view.View>(R.id.back_image).performClick()
        assertTrue(web.isFinishing)

        about.findViewById<android.view.View>(R.id.iv_back).performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun contactUsCopiesTheNumberAndCloses() {
        // A plain BaseActivity is enough to host the dialog.
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val dialog = ContactUsDialog(activity, R.style.BaseDialogTheme)
        dialog.show()
        dialog.findViewById<TextView>(R.id.tv_copy_qq)!!.performClick()
        // Idling runs the toast and dismissal work posted by the copy click.
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("123456789", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun privacyTypeChoosesTheAgreementOrThePolicy() {
        // A null type means no extra is put at all, and the page then falls back to the privacy
        // policy.
        for ((type, title, url) in listOf(
            Triple(1, "用户服务协议", "http://policy.example/calendar/ServiceAgreement.html"),
            Triple(null, "隐私政策", "http://policy.example/calendar/PrivacyAgreement.html"),
        )) {
            val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), PrivacyWebActivity::class.java)
            type?.let { intent.putExtra("privacyType", it) }
            val page = Robolectric.buildActivity(PrivacyWebActivity::class.java, intent).setup().get()
            assertEquals(title, page.findViewById<TextView>(R.id.title_text).text.toString())
            assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        }
    }
}
