/*
 * Refreshes the content counter after each edit; only afterTextChanged acts, and the other two
 * callbacks do nothing.
 */
package app.ui.action

import android.text.Editable
import android.text.TextWatcher
import com.ralberex.calendar.ui.pyq.PYQLikesActivity
import filter.ContentInputFilter

/**
 * 朋友圈内容字数："N/500"
 */
class ContentTextWatcher(private val activity: PYQLikesActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // A null Editable counts as 0. The limit comes from ContentInputFilter, so the counter
        // shows the same maximum the filter uses.
        activity.binding.secondText.text = "${s?.length ?: 0}/${ContentInputFilter.MAX_LENGTH}"
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
