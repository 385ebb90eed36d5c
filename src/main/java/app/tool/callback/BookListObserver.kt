/*
 * Copies each delivered record list into the activity's adapter by clearing it, adding all the new
 * items in order, and redrawing every row.
 */
package app.tool.callback

import app.db.BookEntity
import com.ralberex.calendar.ui.tool.BookActivity

class BookListObserver(
    private val activity: BookActivity
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = data as List<BookEntity>
        val adapter = activity.adapter
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
    }
}
