package listener

import android.view.View
import com.ralberex.calendar.ui.pyq.adapter.PYQALikesAdapter

/**
 * A picture's delete icon: the listener's onPicClick removes the picture at this position.
 */
class DeleteClickListener(private val adapter: PYQALikesAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.listener?.onPicClick(position)
        adapter.listener?.onPicDelete()
    }
}
