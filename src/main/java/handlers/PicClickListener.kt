package handlers

import android.view.View
import com.ralberex.calendar.ui.pyq.adapter.PYQALikesAdapter

/**
 * A picked picture: reports its position to the listener.
 */
class PicClickListener(private val adapter: PYQALikesAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.listener?.onPicClick(position)
    }
}
