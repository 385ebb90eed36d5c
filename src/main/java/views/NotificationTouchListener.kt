package views

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * A tap or a swipe on the banner dismisses it when the finger lifts.
 */
class NotificationTouchListener(private val notification: TopNotificationView) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) notification.dismiss()
        return true
    }
}
