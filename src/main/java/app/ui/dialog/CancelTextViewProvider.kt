/*
 * Looks up the dialog's cancel ShapeTextView by id on every invoke, giving null when no view has
 * that id.
 */
package app.ui.dialog

import com.ralberex.calendar.widget.dialog.PrivacyDialog
import com.ralberex.luckcalendar.R
import com.hjq.shape.view.ShapeTextView

class CancelTextViewProvider(private val dialog: PrivacyDialog) : () -> ShapeTextView? {
    override operator fun invoke(): ShapeTextView? {
        return dialog.findViewById<ShapeTextView>(R.id.tv_ui_cancel)
    }
}
