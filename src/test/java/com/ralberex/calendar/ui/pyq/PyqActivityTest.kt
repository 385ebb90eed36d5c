/*
 * Robolectric tests of PYQActivity, the moment preview built from a Moment extra together with an
 * imgList extra, and of CounterView's range clamping and hold-to-repeat buttons. preview passes
 * the same list both inside the Moment and as imgList, and sets the like count. The counter test
 * sends raw down and up touch events stamped with the shadow clock and advances the main looper to
 * let the repeat timer fire.
 */
package com.ralberex.calendar.ui.pyq

import android.content.Intent
import android.os.Looper
import android.view.View
import com.ralberex.calendar.widget.CounterView
import moments.Moment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PyqActivityTest {
    private fun preview(images: ArrayList<String>, count: Int) = Robolectric.buildActivity(PYQActivity::class.java,
        Intent().putStringArrayListExtra("imgList", images)
            .putExtra("pyqBean", Moment("小明", "/sdcard/head.png", "今天天气好", "2024年3月5日9:5", images, count)))
        .setup().get()

    @Test
    fun previewShowsThePostItsImagesAndLikers() {
        val activity = preview(arrayListOf("/sdcard/a.png", "/sdcard/b.png", "/sdcard/c.png", "/sdcard/d.png"), 5)
        val b = activity.binding
        assertEquals("小明", b.nameText.text.toString())
        assertEquals("2024年3月5日9:5", b.timeText.text.toString())
        assertEquals("今天天气好", b.bodyText.text.toString())
        val grid = b.nineGridView
        // The nine-grid holds one child per image.
        assertEquals(4, grid.childCount)
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), 0)
        // The grid is measured at a fixed 300-pixel width and then laid out at whatever height it
        // chose for itself.
        grid.layout(0, 0, 300, grid.measuredHeight)
        // four images: two rows of two
        assertTrue(grid.getChildAt(1).left > 0 && grid.getChildAt(1).top == 0)
        assertTrue(grid.getChildAt(2).left == 0 && grid.getChildAt(2).top > 0)
        // A like count of 5 gives five avatar items.
        assertEquals(5, b.listView.adapter!!.itemCount)
        // more likes than avatars: every avatar once
        assertEquals(9, preview(arrayListOf(), 90).binding.listView.adapter!!.itemCount)

        b.contentImage.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun counterClampsTypedValuesAndRepeatsWhileHeld() {
        val counter = CounterView(RuntimeEnvironment.getApplication())
        counter.setMinimum(10)
        counter.setMaxValue(android.icu.math.BigDecimal(100))
        counter.editText.setText("5")
        // Typing 5 below the minimum of 10 is replaced by 10 and a toast is shown.
        assertEquals("10", counter.editText.text.toString())
        assertEquals("输入数字不能小于最小值 10", ShadowToast.getTextOfLatestToast())
        counter.editText.setText("500")
        // Typing 500 above the maximum of 100 is replaced by 100.
        assertEquals("100", counter.editText.text.toString())
        assertEquals("输入数字不能大于最大值 100", ShadowToast.getTextOfLatestToast())

        val looper = shadowOf(Looper.getMainLooper())
        val minus = counter.findViewById<View>(com.ralberex.luckcalendar.R.id.decreaseButton)
        val plus = counter.findViewById<View>(com.ralberex.luckcalendar.R.id.increaseButton)
        touch(minus, android.view.MotionEvent.ACTION_DOWN)
        looper.idle()
        touch(minus, android.view.MotionEvent.ACTION_UP)
        // Idling between down and up runs only the immediate first step, so 100 becomes 99.
        assertEquals("99", counter.editText.text.toString()) // a tap steps once
        touch(plus, android.view.MotionEvent.ACTION_DOWN)
        // Holding for 250 ms steps at 0, 100 and 200 ms. From 99 the first step reaches 100, and
        // the later ones are stopped by the maximum.
        looper.idleFor(Duration.ofMillis(250)) // held: now, +100 ms, +200 ms
        touch(plus, android.view.MotionEvent.ACTION_UP)
        // Idling a further second after release shows that no step keeps repeating.
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("100", counter.editText.text.toString()) // stopped at the maximum
        counter.editText.setText("40")
        touch(plus, android.view.MotionEvent.ACTION_DOWN)
        looper.idleFor(Duration.ofMillis(250))
        touch(plus, android.view.MotionEvent.ACTION_UP)
        looper.idleFor(Duration.ofSeconds(1))
        // The same three steps from 40 give 43.
        assertEquals("43", counter.editText.text.toString())
    }

    private fun touch(view: View, action: Int) {
        // Stamping events with the shadow clock keeps them in line with the looper's time.
        val now = ShadowSystemClock.currentTimeMillis()
        // The arguments are down time, event time, action, x, y and meta state.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, 1f, 1f, 0))
    }
}
