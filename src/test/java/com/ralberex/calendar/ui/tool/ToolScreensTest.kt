package com.ralberex.calendar.ui.tool

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.db.BookEntity
import app.db.TodoEntity
import com.ralberex.calendar.dao.ToolDataBase
import com.ralberex.calendar.dao.ToolViewModel
import com.ralberex.luckcalendar.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ToolScreensTest {
    /**
     * Lazy, so the database opens only when a test first reads or writes through a DAO.
     */
    private val tools by lazy { ToolViewModel() }

    @After
    fun closeDatabase() {
        ToolDataBase.instance?.close()
        ToolDataBase.instance = null
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and click
     * listeners are ready.
     */
    private inline fun <reified A : Activity> start(): A = Robolectric.buildActivity(A::class.java).setup().get()

    /** Idles the main looper until [done] holds; database work runs on other threads. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    /**
     * Blocks until the flow emits once and returns that snapshot, without waiting for later
     * changes.
     */
    private fun books() = runBlocking { tools.bookDao.value.loadAll().first() }
    private fun birthdays() = runBlocking { tools.birthdayDao.value.loadAll().first() }
    private fun todos() = runBlocking { tools.todoDao.value.loadAll().first() }

    /**
     * clear() zeroes every field, and the month is 1-based in the argument; e.g. (2024, 3, 5) sets
     * Calendar month 2, which is March 5, 00:00 local time.
     */
    private fun date(y: Int, m: Int, d: Int): Date = Calendar.getInstance().apply { clear(); set(y, m - 1, d) }.time

    private fun rows(list: RecyclerView): List<View> {
        // Laying out at 1080×1920 makes the list bind the rows that fit; without a layout pass it
        // has no children.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /** The picker's wheels: year, month, day, hour, minute, second. */
    private fun wheels(activity: Activity): List<NumberPicker> {
        val found = ArrayList<NumberPicker>()
        fun walk(v: View) {
            // Walks depth-first in child order, so the list order matches the order of the wheels
            // in the layout.
            if (v is NumberPicker) found.add(v) else if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(activity.findViewById(android.R.id.content))
        return found
    }

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    private fun type(activity: Activity, text: String) =
        activity.findViewById<TextView>(R.id.input_field).setText(text)

    @Test
    fun addNoteWithPickedDateThenListIt() {
        runBlocking(Dispatchers.IO) {
            // An older 2020 note is saved first, so the list ends up with two entries, and the new
            // 2024 note is expected in the first row.
            tools.bookDao.value.insert(BookEntity().apply { bookName = "旧事"; bookTime = date(2020, 1, 1).time })
        }
        val add = start<BookAddActivity>()
        type(add, "买菜")
        click(add, R.id.tv_book_time)
        val w = wheels(add)
        // The note picker shows year through minute and hides the seconds wheel.
        assertEquals(listOf(true, true, true, true, true, false), w.map { it.visibility == View.VISIBLE })
        w[0].value = 2024; w[1].value = 3; w[2].value = 5; w[3].value = 14; w[4].value = 30
        click(add, R.id.tv_confirm)
        assertTrue(wheels(add).isEmpty())
        // The chosen time is shown as yyyy.MM.dd HH:mm.
        assertEquals("2024.03.05 14:30", add.findViewById<TextView>(R.id.tv_book_time).text.toString())
        click(add, R.id.tv_save_book)
        assertEquals("添加成功~", ShadowToast.getTextOfLatestToast())
        assertTrue(add.isFinishing)
        // The save runs after the screen begins finishing, so the row count is polled.
        waitFor { books().size == 2 }

        val list = start<BookActivity>()
        waitFor { list.adapter.itemCount == 2 }
        val first = rows(list.findViewById(R.id.rv_book))[0]
        assertEquals("买菜", text(first, R.id.tv_book_content))
        assertEquals("2024年03月05", text(first, R.id.tv_moon_day))
        // The list keeps the 24-hour hour and adds 下午 in front of it for 14:30.
        assertEquals("下午14:30", text(first, R.id.tv_hour_minute))
        click(list, R.id.iv_add_book)
        assertEquals(BookAddActivity::class.java.name, shadowOf(list).nextStartedActivity.component?.className)
        click(list, R.id.iv_back)
        assertTrue(list.isFinishing)
    }

    @Test
    fun emptyInputIsRefusedWithItsToast() {
        // Each add screen starts with empty input, so its save must show that screen's own toast
        // and keep it open.
        val cases = listOf(
            Triple(start<BookAddActivity>(), R.id.tv_save_book, "请输入计事事项~"),
            Triple(start<BirthdayAddActivity>(), R.id.tv_save_birthday, "请输入生日姓名~"),
            Triple(start<TodoAddActivity>(), R.id.tv_save_todo, "请输入待办事项~"),
        )
        for ((activity, save, toast) in cases) {
            click(activity, save)
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            assertFalse(activity.isFinishing)
        }
        // Gives any background write 200 ms of real time to land, so that the empty-table check is
        // meaningful.
        Thread.sleep(200)
        assertTrue(books().isEmpty() && birthdays().isEmpty() && todos().isEmpty())
    }

    @Test
    fun lunarTabPicksALunarDayAndCancelKeepsTheDate() {
        val add = start<BirthdayAddActivity>()
        click(add, R.id.tv_birthday_time)
        var w = wheels(add)
        // The birthday picker shows only the year, month and day wheels.
        assertEquals(listOf(true, true, true, false, false, false), w.map { it.visibility == View.VISIBLE })
        w[0].value = 2024; w[1].value = 2; w[2].value = 10
        click(add, R.id.tv_nongli)
        w = wheels(add)
        // The wheels start at 1, so the label shown is displayedValues[value - 1]. Switching tabs
        // turned 2024-02-10 into 正月初一.
        assertEquals("正月", w[1].displayedValues[w[1].value - 1])
        assertEquals("初一", w[2].displayedValues[w[2].value - 1])
        w[2].value = 15
        click(add, R.id.tv_confirm)
        // Day 15 of 正月 is 2024-02-24. Birthday dates are shown as yyyy年MM月dd, with no trailing 日.
        assertEquals("2024年02月24", add.findViewById<TextView>(R.id.tv_birthday_time).text.toString())

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // A virtual second passes before the dialog is reopened. Cancelling it closes the dialog
        // and leaves the stored birthday unchanged.
        click(add, R.id.tv_birthday_time)
        click(add, R.id.tv_cancel)
        assertTrue(wheels(add).isEmpty())
        assertEquals("20240224", SimpleDateFormat("yyyyMMdd").format(add.birthday))
    }

    @Test
    fun addBirthdayThenListIt() {
        val add = start<BirthdayAddActivity>()
        type(add, "小明")
        // Sets the birthday field directly instead of going through the picker.
        add.birthday = date(2024, 2, 10)
        click(add, R.id.tv_save_birthday)
        assertTrue(add.isFinishing)
        waitFor { birthdays().size == 1 }

        val list = start<BirthdayActivity>()
        waitFor { list.birthdayAdapter.itemCount == 1 }
        val row = rows(list.findViewById(R.id.rv_birthday))[0]
        assertEquals("小明", text(row, R.id.tv_name))
        assertEquals("2024年02月10", text(row, R.id.tv_solar_time))
        assertEquals("农历正月初一", text(row, R.id.tv_lunar_time))
        assertEquals("水瓶", text(row, R.id.tv_star_signs))
        // The edge test shows yesterday counting as 1天前, so the count is taken from the stored
        // date itself and a 2024 date reads as days ago.
        assertTrue(text(row, R.id.tv_day_later).endsWith("天前"))
    }

    @Test
    fun birthdayDayCountAndStarSignAtTheirEdges() {
        val today = Calendar.getInstance()
        // Keeps today's date shifted by [days] but sets the hour and minute; seconds are kept from
        // the current time.
        fun shifted(days: Int, h: Int, min: Int) = (today.clone() as Calendar).apply {
            add(Calendar.DAY_OF_MONTH, days); set(Calendar.HOUR_OF_DAY, h); set(Calendar.MINUTE, min)
        }.time
        val counts = listOf(
            shifted(0, 23, 59) to "今天", shifted(0, 0, 0) to "今天", shifted(1, 0, 0) to "1天后",
            shifted(-1, 23, 59) to "1天前", shifted(10, 12, 0) to "10天后",
        )
        // The star-sign boundaries are 3-20 双鱼 / 3-21 白羊, 12-21 射手 / 12-22 摩羯, 1-19 摩羯 / 1-20 水瓶,
        // and 2-18 水瓶 / 2-19 双鱼.
        val signs = listOf(
            date(2000, 3, 20) to "双鱼", date(2000, 3, 21) to "白羊", date(2000, 12, 21) to "射手",
            date(2000, 12, 22) to "摩羯", date(2000, 1, 19) to "摩羯", date(2000, 1, 20) to "水瓶",
            date(2000, 2, 18) to "水瓶", date(2000, 2, 19) to "双鱼",
        )
        (counts + signs).forEachIndexed { i, (day, _) ->
            val add = start<BirthdayAddActivity>()
            // Names run on across both lists so rows can be matched back by name; e.g. the first
            // star-sign date is saved as 人5.
            type(add, "人$i")
            add.birthday = day
            click(add, R.id.tv_save_birthday)
        }
        // Waits for all thirteen saves, five day counts plus eight star signs.
        waitFor { birthdays().size == counts.size + signs.size }
        val byName = birthdays().associateBy { it.birthdayName }
        counts.forEachIndexed { i, (_, later) -> assertEquals(later, byName.getValue("人$i").dayLater) }
        signs.forEachIndexed { i, (_, sign) -> assertEquals(sign, byName.getValue("人${counts.size + i}").starSigns) }
    }

    @Test
    fun addTodoWithPickedTime() {
        val add = start<TodoAddActivity>()
        type(add, "交电费")
        click(add, R.id.tv_todo_time)
        val w = wheels(add)
        w[0].value = 2025; w[1].value = 6; w[2].value = 1; w[3].value = 9; w[4].value = 5
        click(add, R.id.tv_confirm)
        // Single-digit hour and minute values are zero-padded, so 9 and 5 show as 09:05.
        assertEquals("2025.06.01 09:05", add.findViewById<TextView>(R.id.tv_todo_time).text.toString())
        assertEquals("保存", add.findViewById<TextView>(R.id.tv_save_todo).text.toString())
        click(add, R.id.tv_save_todo)
        assertEquals("添加成功~", ShadowToast.getTextOfLatestToast())
        waitFor { todos().size == 1 }
        val todo = todos()[0]
        assertEquals("交电费", todo.todoName)
        assertEquals("2025.06.01 09:05", todo.todoTimeFormat)
        assertFalse(todo.isComplete)
    }

    @Test
    fun tickingMovesATodoToTheDoneList() {
        runBlocking(Dispatchers.IO) {
            // 甲 is inserted first and also has the larger time, and it is expected as the top row
            // of the undone list.
            tools.todoDao.value.insert(TodoEntity().apply { todoName = "甲"; todoTime = 2 })
            tools.todoDao.value.insert(TodoEntity().apply { todoName = "乙"; todoTime = 1 })
        }
        val list = start<TodoActivity>()
        waitFor { list.undoneAdapter.itemCount == 2 && list.doneAdapter.itemCount == 0 }
        val row = rows(list.findViewById(R.id.rv_undone_book))[0]
        assertEquals("甲", text(row, R.id.tv_todo_content))
        row.findViewById<ImageView>(R.id.iv_todo_check).performClick()
        // Ticking moves the entry from the undone list to the done list, so both counts change.
        waitFor { list.undoneAdapter.itemCount == 1 && list.doneAdapter.itemCount == 1 }
        val done = rows(list.findViewById(R.id.rv_done_book))[0]
        assertEquals("甲", text(done, R.id.tv_todo_content))
        // A row in the done list is drawn with the done-check icon.
        assertEquals(R.drawable.ic_done_check, shadowOf(done.findViewById<ImageView>(R.id.iv_todo_check).drawable).createdFromResId)
    }
}
