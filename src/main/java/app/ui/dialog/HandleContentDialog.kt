/*
 * Builds a centered dialog once in init by inflating a content layout into a CommonCenterDialog's
 * container and setting fixed button labels. show then fills in the title and text and stores
 * extraData. Confirm dismisses the dialog and passes that stored value to callback; cancel only
 * dismisses it.
 */
package app.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralberex.calendar.ui.pyq.PYQLikesActivity
import com.ralberex.calendar.widget.dialog.base.CommonCenterDialog
import com.ralberex.luckcalendar.R
import util.ClickUtils

class HandleContentDialog(context: PYQLikesActivity) {
    private val dialog: CommonCenterDialog
    private var contentView: TextView? = null
    var callback: HandleCallback? = null
    private var extraData: String? = ""

    init {
        dialog = CommonCenterDialog(context, R.style.BaseDialogTheme)
        val contentView = LayoutInflater.from(dialog.context)
            .inflate(R.layout.dialog_common_handle_content, dialog.container.value, false)
        // Index 1 puts the content after the container's first child, so the container must
        // already hold at least one view.
        dialog.container.value?.addView(contentView, 1)
        this.contentView = dialog.findViewById<TextView>(R.id.tv_handle_content)
        this.contentView?.text = ""
        dialog.title.value?.text = ""
        dialog.confirmButton.value?.text = "去开启"
        dialog.cancelButton.value?.text = "取消"
        dialog.divider.value?.visibility =
            if ("" == "取消") View.GONE else View.VISIBLE

        val colorResInt =
            ContextCompat.getColor(dialog.context, R.color.color_999999)
        dialog.cancelButton.value?.setTextColor(colorResInt)

        dialog.confirmButton.value?.let {
            ClickUtils.setOnClick(it) {
                dialog.dismiss()
                // extraData is read at click time, so this passes the value from the latest show
                // call; with no callback set, confirm only closes the dialog.
                callback?.onConfirm(extraData)
            }
        }
        dialog.cancelButton.value?.let {
            ClickUtils.setOnClick(it) {
                dialog.dismiss()
            }
        }
        // Back presses and outside touches do not close it, so it closes through its buttons.
        dialog.setCancelable(false)
    }


    fun show(title: String, contentText: String, extraData: String?) {
        this.extraData = extraData
        dialog.title.value?.text = title
        this.contentView?.let {
            it.text = contentText
        }
        dialog.show()
    }

    interface HandleCallback {
        fun onConfirm(extraData: String?)
    }
}
