package callbacks

import android.view.View
import com.ralberex.calendar.ui.main.MainActivity

/**
 * A bottom tab's click: the tab item's own view takes the tap, so this both turns the page (swiping
 * is off) and marks the tab.
 */
class TabClickListener(private val index: Int, private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.binding.vpMainTab.setCurrentItem(index, false)
        activity.navigationController.setSelect(index)
    }
}
