/*
 * Looks up the dialog's agree-privacy ShapeLinearLayout by id on every invoke, giving null when no
 * view with that id exists.
 */
package app.ui.dialog

import com.ralberex.calendar.widget.dialog.PrivacyDialog
import com.ralberex.luckcalendar.R
import com.hjq.shape.layout.ShapeLinearLayout

class PrivacyAgreeLayoutProvider(private val dialog: PrivacyDialog) : () -> ShapeLinearLayout? {
    override operator fun invoke(): ShapeLinearLayout? {
        return dialog.findViewById<ShapeLinearLayout>(R.id.layout_agree_privacy)
    }
}
