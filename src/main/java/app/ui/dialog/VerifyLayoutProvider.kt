/*
 * Looks up the dialog's verify-handle LinearLayout by id on every invoke, giving null when no view
 * has that id.
 */
package app.ui.dialog

import android.widget.LinearLayout
import com.ralberex.calendar.widget.dialog.PrivacyDialog
import com.ralberex.luckcalendar.R

class VerifyLayoutProvider(private val dialog: PrivacyDialog) : () -> LinearLayout? {
    override operator fun invoke(): LinearLayout? {
        return dialog.findViewById<LinearLayout>(R.id.layout_verify_handle)
    }
}
