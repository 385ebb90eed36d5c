package app.listeners

import android.widget.LinearLayout
import com.ralberex.calendar.base.BaseActivity
import com.ralberex.calendar.ui.details.OpenCompassAction
import com.ralberex.calendar.ui.details.AlmanacActivity
import com.umeng.analytics.MobclickAgent

class DirectionDescClickHandler(val activity: AlmanacActivity) :
    (@ParameterName(name = "v") LinearLayout) -> Unit {
    override operator fun invoke(v: LinearLayout) {
        MobclickAgent.onEvent(activity, "event_click_desc_direction")
        // Logs the click first, then passes both actions to the reward ad flow.
        activity.showRewardAd({ OpenCompassAction(activity)() }, { OpenCompassAction(activity)() })
    }
}
