/*
 * Shows a centred dialog whose copy button puts a fixed text on the clipboard, shows a toast and
 * closes the dialog; click handling goes through ClickUtils.
 */
package com.ralberex.calendar.widget.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import androidx.annotation.StyleRes
import util.ClickUtils
import com.ralberex.calendar.widget.dialog.base.BaseDialog
import com.ralberex.luckcalendar.R
import com.hjq.shape.view.ShapeTextView
import toast.ToastUtil

class ContactUsDialog(context: Context, @StyleRes themeResId: Int) : BaseDialog(context, themeResId) {
    /**
     * The lookup runs lazily on first use in init, after setContentView, so the view is found in
     * the loaded layout.
     */
    private val copyQqButton by lazy { findViewById<ShapeTextView>(R.id.tv_copy_qq) }
    init {
        setContentView(R.layout.dialog_contact_us)
        window?.setWindowAnimations(R.style.IOSAnimStyle)
        window?.setGravity(Gravity.CENTER)
        copyQqButton?.let {
            ClickUtils.setOnClick(it) { v ->
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip: ClipData = ClipData.newPlainText("Label", "123456789")
                // If no clipboard service is returned, the copy is skipped, but the toast and
                // dismiss below still run.
                clipboard?.setPrimaryClip(clip)
                ToastUtil.show("复制成功！")
                dismiss()
            }
        }
    }
}
