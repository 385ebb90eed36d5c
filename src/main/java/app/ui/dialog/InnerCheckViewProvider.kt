/*
 * Finds the dialog's inner agree-check ImageView by id on each invoke, giving null when the id is
 * not found.
 */
package app.ui.dialog

import android.widget.ImageView
import com.ralberex.calendar.widget.dialog.PrivacyDialog
import com.ralberex.luckcalendar.R

class InnerCheckViewProvider(private val dialog: PrivacyDialog) : () -> ImageView? {
    override operator fun invoke(): ImageView? {
        return dialog.findViewById<ImageView>(R.id.iv_inner_check_agree)
    }
}
