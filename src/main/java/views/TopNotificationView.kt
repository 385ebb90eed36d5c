package views

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A banner at the top of the screen that explains a permission while the system dialog asks for it.
 */
class TopNotificationView(activity: Activity) {
    /** The activity's content frame the banner is shown in. */
    val container: ViewGroup = activity.findViewById(android.R.id.content)
    lateinit var contentView: View

    fun show() {
        if (contentView.parent != null) return
        container.addView(contentView, FrameLayout.LayoutParams(-1, -2, Gravity.TOP))
    }

    fun dismiss() {
        container.removeView(contentView)
    }
}
