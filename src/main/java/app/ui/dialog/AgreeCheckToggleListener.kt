/*
 * Each invoke flips the dialog's agreed flag and sets the hint icon to the checked or default
 * image to match the new value.
 */
package app.ui.dialog

import android.widget.ImageView
import com.ralberex.calendar.widget.dialog.PrivacyDialog
import com.ralberex.luckcalendar.R

class AgreeCheckToggleListener(private val dialog: PrivacyDialog) : (ImageView) -> Unit {
    override operator fun invoke(it: ImageView) {
        dialog.apply {
            agreed = !agreed
            if (agreed) hintIcon?.setImageResource(R.drawable.icon_privacy_outer_checked) else hintIcon?.setImageResource(
                R.drawable.icon_privacy_outer_default
            )
        }
    }
}
