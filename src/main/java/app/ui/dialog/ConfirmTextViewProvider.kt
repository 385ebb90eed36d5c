/*
 * Looks up the dialog's confirm ShapeTextView by id on every invoke, giving null when no view has
 * that id.
 */
package app.ui.dialog

import com.ralberex.calendar.widget.dialog.PrivacyDialog
import com.ralberex.luckcalendar.R
import com.hjq.shape.view.ShapeTextView

class ConfirmTextViewProvider(private val dialog: PrivacyDialog) : () -> ShapeTextView? {
    override operator fun invoke(): ShapeTextView? {
        return dialog.findViewById<ShapeTextView>(R.id.tv_ui_confirm)
    }
}
