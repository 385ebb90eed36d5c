/*
 * Logs a click event to analytics for the held AlmanacActivity, then starts AlmanacModernActivity
 * from it; the clicked TextView is not read.
 */
package app.listeners

import android.widget.TextView
import com.ralberex.calendar.ui.details.AlmanacActivity
import com.ralberex.calendar.ui.details.AlmanacModernActivity
import com.umeng.analytics.MobclickAgent

class AlmanacModernLauncher(val activity: AlmanacActivity) : (@ParameterName(name = "v") TextView) -> Unit {
    override operator fun invoke(v: TextView) {
        MobclickAgent.onEvent(activity, "event_click_modern")
        AlmanacModernActivity.start(activity)
    }
}
