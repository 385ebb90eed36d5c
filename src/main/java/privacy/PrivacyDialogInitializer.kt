package privacy

import com.ralberex.calendar.widget.dialog.PrivacyDialog

/**
 * Lazy initializer that hands back the dialog it was made with.
 */
class PrivacyDialogInitializer(private val dialog: PrivacyDialog) : () -> PrivacyDialog {
    override operator fun invoke(): PrivacyDialog = dialog
}
