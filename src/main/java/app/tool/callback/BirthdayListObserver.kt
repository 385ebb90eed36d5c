/*
 * Copies each delivered birthday list into the activity's adapter: old items are cleared, the new
 * ones are added in order, and every row is redrawn.
 */
package app.tool.callback

import app.db.BirthdayEntity
import com.ralberex.calendar.ui.tool.BirthdayActivity

class BirthdayListObserver(
    private val activity: BirthdayActivity
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = data as List<BirthdayEntity>
        val adapter = activity.birthdayAdapter
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
    }
}
