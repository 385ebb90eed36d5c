/*
 * Finds the dialog's disagree TextView by id on each invoke, giving null when the id is not found.
 */
package app.ui.dialog

import android.widget.TextView
import com.ralberex.calendar.widget.dialog.PrivacyDialog
import com.ralberex.luckcalendar.R

class DisagreeTextViewProvider(private val dialog: PrivacyDialog) : () -> TextView? {
    override operator fun invoke(): TextView? {
        return dialog.findViewById<TextView>(R.id.tv_disagree_privacy)
    }
}
