package com.ralberex.calendar.ui.tab

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.db.BookEntity
import app.db.TodoEntity
import com.drake.channel.sendEvent
import com.ralberex.calendar.base.BaseActivity
import com.ralberex.calendar.dao.ToolDataBase
import com.ralberex.calendar.dao.ToolViewModel
import com.ralberex.calendar.ui.pyq.PYQLikesActivity
import com.ralberex.calendar.ui.tool.BirthdayActivity
import com.ralberex.calendar.ui.tool.BirthdayAddActivity
import com.ralberex.calendar.ui.tool.BookActivity
import com.ralberex.calendar.ui.tool.BookAddActivity
import com.ralberex.calendar.ui.tool.TodoActivity
import com.ralberex.calendar.ui.tool.TodoAddActivity
import com.ralberex.luckcalendar.R
import common.AppConfig
import event.AvoidAdEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The tools tab in a host activity: its three sections, its buttons and its feed ad. */
@RunWith(RobolectricTestRunner::class)
class ToolFragmentTest {
    /**
     * Lazy, so the DAOs are created only in the test that writes data.
     */
    private val tools by lazy { ToolViewModel() }
    private val adsWere = AppConfig.showAd

    @After
    fun reset() {
        AppConfig.showAd = adsWere
        ToolDataBase.instance?.close()
        ToolDataBase.instance = null
    }

    private fun host(): BaseActivity {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ToolFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Idles the main looper until [done] holds; database work runs on other threads. */
    private fun waitFor(done: () -> Boolean) {
        // The deadline is real time, not virtual, because the database threads run on the real
        // clock. Each round idles the looper, checks, then sleeps 10 ms, and the test fails with
        // "timed out" after five seconds.
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    private fun rows(section: View): List<View> {
        val list = section.findViewById<RecyclerView>(R.id.rv_tool_type)
        // Measuring and laying out at 1080×1920 makes the list bind its rows; only rows that fit
        // in that size become children.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun sectionsShowTheNewestTwoOrTheirPlaceholderAndATickedTodoIsDone() {
        runBlocking(Dispatchers.IO) {
            // The three notes get times 1, 2 and 3. The section shows the two with the largest
            // times, largest first: 三, 二.
            listOf("一", "二", "三").forEachIndexed { i, name ->
                tools.bookDao.value.insert(BookEntity().apply { bookName = name; bookTime = i + 1L })
            }
            tools.todoDao.value.insert(TodoEntity().apply { todoName = "交电费"; todoTime = 1 })
        }
        val tab = host()
        val book = tab.findViewById<View>(R.id.layout_book)
        val todo = tab.findViewById<View>(R.id.layout_todo)
        val birthday = tab.findViewById<View>(R.id.layout_birthday)
        waitFor { rows(book).size == 2 && rows(todo).size == 1 }
        assertEquals(listOf("三", "二"), rows(book).map { it.findViewById<TextView>(R.id.tv_book_content).text.toString() })
        for (filled in listOf(book, todo)) {
            assertEquals(View.GONE, filled.findViewById<View>(R.id.cl_empty).visibility)
        }
        assertEquals(View.VISIBLE, book.findViewById<View>(R.id.ll_book_data).visibility)
        // Birthday has no entries, so its placeholder shows and its data block stays hidden.
        assertEquals(View.VISIBLE, birthday.findViewById<View>(R.id.cl_empty).visibility)
        assertEquals(View.GONE, birthday.findViewById<View>(R.id.ll_birthday_data).visibility)

        // The tick is written to the database first and the icon is redrawn after, so each of the
        // two waits covers one of these steps in turn.
        rows(todo)[0].findViewById<ImageView>(R.id.iv_todo_check).performClick()
        waitFor { runBlocking { tools.todoDao.value.loadAll().first() }[0].isComplete }
        waitFor {
            shadowOf(rows(todo)[0].findViewById<ImageView>(R.id.iv_todo_check).drawable).createdFromResId == R.drawable.ic_done_check
        }

        // a section whose entries are all gone shows its placeholder again
        runBlocking(Dispatchers.IO) {
            // A raw DELETE bypasses the DAO. Running it in runInTransaction lets Room's
            // invalidation tracker see the table change when the transaction ends, so the
            // section's observer reloads.
            ToolDataBase.instance!!.run { runInTransaction { openHelper.writableDatabase.execSQL("DELETE FROM ToolBookEntity") } }
        }
        waitFor { book.findViewById<View>(R.id.cl_empty).visibility == View.VISIBLE }
        assertEquals(View.GONE, book.findViewById<View>(R.id.ll_book_data).visibility)
    }

    @Test
    fun buttonsShortcutsAndMomentsOpenTheirScreens() {
        val tab = host()
        // Each entry is (container id, button id) to the screen it should start.
        // android.R.id.content searches the whole tab for buttons that sit outside the three
        // sections.
        val clicks = listOf(
            R.id.layout_book to R.id.stv_tool_event to BookAddActivity::class.java,
            R.id.layout_book to R.id.stv_tool_add to BookAddActivity::class.java,
            R.id.layout_book to R.id.tv_tool_more to BookActivity::class.java,
            R.id.layout_todo to R.id.stv_tool_event to TodoAddActivity::class.java,
            R.id.layout_todo to R.id.stv_tool_add to TodoAddActivity::class.java,
            R.id.layout_todo to R.id.tv_tool_more to TodoActivity::class.java,
            R.id.layout_birthday to R.id.stv_tool_event to BirthdayAddActivity::class.java,
            R.id.layout_birthday to R.id.stv_tool_add to BirthdayAddActivity::class.java,
            R.id.layout_birthday to R.id.tv_tool_more to BirthdayActivity::class.java,
            android.R.id.content to R.id.tv_tool_book to BookActivity::class.java,
            android.R.id.content to R.id.tv_tool_todo to TodoActivity::class.java,
            android.R.id.content to R.id.tv_tool_birthday to BirthdayActivity::class.java,
            android.R.id.content to R.id.iv_pyq_like to PYQLikesActivity::class.java,
        )
        for ((place, screen) in clicks) {
            // A virtual second passes before each click, so a minimum click interval of up to a
            // second still lets it through.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            tab.findViewById<View>(place.first).findViewById<View>(place.second).performClick()
            // The safe calls turn a click that started nothing into a failed comparison instead of
            // an exception.
            assertEquals(screen.name, shadowOf(tab).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun feedAdShowsAndHidesWithTheAdFreeEvent() {
        // Set here because this class has no @Before; reset() restores the saved value.
        AppConfig.showAd = true
        val ad = host().findViewById<FrameLayout>(R.id.feed_container_tool)
        assertTrue(ad.childCount > 0)
        sendEvent(AvoidAdEvent(true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, ad.visibility)
        sendEvent(AvoidAdEvent(false))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, ad.visibility)
    }
}
