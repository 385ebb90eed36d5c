/*
 * Shows a list popup anchored at the lucky-day title, offering six event types. The chosen type
 * becomes the activity's event name and the title text.
 */
package app.listeners

import android.content.res.Resources
import android.widget.TextView
import com.ralberex.calendar.ui.details.LuckyDayActivity
import com.lxj.xpopup.XPopup

class FilterPopupHandler(private val activity: LuckyDayActivity) : Function1<TextView, Unit> {
    override fun invoke(textView: TextView) {
        // The width is 140 dp converted to pixels with the system density and rounded. At density
        // 3 this gives 420.5, which truncates to 420.
        XPopup.Builder(activity)
            .atView(activity.binding.tvLuckyDay)
            .hasShadowBg(false)
            .popupWidth((Resources.getSystem().displayMetrics.density * 140f + 0.5f).toInt())
            .asAttachList(
                arrayOf("嫁娶", "祈福", "破土", "开市", "出行", "交易"),
                intArrayOf()
            ) { _, text ->
                activity.eventName = text
                activity.binding.tvLuckyDay.text = text
                // Choosing an event type retitles the screen and refetches the list for the same
                // date range.
                activity.showEventDetails()
                activity.loadLuckyDays()
            }
            .show()
    }
}
