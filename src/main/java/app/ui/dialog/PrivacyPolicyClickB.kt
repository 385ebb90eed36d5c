/*
 * On click, starts WebViewActivity from the dialog's context with the privacy policy title and
 * page address, without using the clicked view.
 */
package app.ui.dialog

import android.view.View
import com.ralberex.calendar.WebViewActivity
import com.ralberex.calendar.widget.dialog.PrivacyDialog

class PrivacyPolicyClickB(private val dialog: PrivacyDialog) : (View) -> Unit {
    override operator fun invoke(it: View) {
        WebViewActivity.Launcher.start(
            dialog.context, "隐私政策",
            "http://policy.example/calendar/PrivacyAgreement.html"
        )
    }
}
