/*
 * Logs an analytics event and then opens the almanac screen for a tapped lucky-day row. It passes
 * the current event type and the row's solar date as extras.
 */
package app.listeners

import android.content.Intent
import com.ralberex.calendar.bean.LuckyDayInfo
import com.ralberex.calendar.ui.details.AlmanacActivity
import com.ralberex.calendar.ui.details.LuckyDayActivity
import com.umeng.analytics.MobclickAgent
import callback.ItemClickCallback

class LuckyItemClickListener(private val activity: LuckyDayActivity) : ItemClickCallback {
    override fun onItemClick(itemData: Any) {
        MobclickAgent.onEvent(activity, "event_click_auspicious_item")
        val dayType = activity.eventName
        // The item is cast to LuckyDayInfo, so any other item type throws here.
        val dayDate = (itemData as LuckyDayInfo).solarCalendar
        val intent = Intent(activity, AlmanacActivity::class.java)
        intent.putExtra("dayType", dayType)
        intent.putExtra("dayDate", dayDate)
        activity.startActivity(intent)
    }
}
