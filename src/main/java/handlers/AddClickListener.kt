package handlers

import android.view.View
import com.ralberex.calendar.ui.pyq.adapter.PYQALikesAdapter

/**
 * The trailing add cell: asks the listener to add images.
 */
class AddClickListener(private val adapter: PYQALikesAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.listener?.onAddClick()
    }
}
