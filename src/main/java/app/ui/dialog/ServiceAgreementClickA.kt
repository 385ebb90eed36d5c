/*
 * On click, opens WebViewActivity in the dialog's context with the user service agreement title
 * and page address; the clicked view is not used.
 */
package app.ui.dialog

import android.view.View
import com.ralberex.calendar.WebViewActivity
import com.ralberex.calendar.widget.dialog.PrivacyDialog

class ServiceAgreementClickA(private val dialog: PrivacyDialog) : (View) -> Unit {
    override operator fun invoke(it: View) {
        WebViewActivity.Launcher.start(
            dialog.context, "用户服务协议",
            "http://policy.example/calendar/ServiceAgreement.html"
        )
    }
}
