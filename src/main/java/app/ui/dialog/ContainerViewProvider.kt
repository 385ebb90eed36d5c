/*
 * Finds the dialog's container ViewGroup by id on each invoke, giving null when the id is not
 * found.
 */
package app.ui.dialog

import android.view.ViewGroup
import com.ralberex.calendar.widget.dialog.PrivacyDialog
import com.ralberex.luckcalendar.R

class ContainerViewProvider(private val dialog: PrivacyDialog) : () -> ViewGroup? {
    override operator fun invoke(): ViewGroup? {
        return dialog.findViewById<ViewGroup>(R.id.ll_ui_container)
    }
}
