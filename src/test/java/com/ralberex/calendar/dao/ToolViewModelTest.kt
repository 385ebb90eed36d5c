/*
 * Exercises ToolViewModel's inserts, updates and list loads over the ToolDataBase singleton.
 * Writes run inside runBlocking on Dispatchers.IO, so they finish before the loads start. Loads
 * run their queries on other threads and post lists to LiveData, which waitFor reads while idling
 * the main looper. After each test the database is closed and the singleton cleared, so the next
 * test opens a fresh one.
 */
package com.ralberex.calendar.dao

import android.os.Looper
import app.db.BirthdayEntity
import app.db.BookEntity
import app.db.TodoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToolViewModelTest {
    private val model = ToolViewModel()

    @After
    fun closeDatabase() {
        // Clearing the singleton as well as closing it stops the next test from reusing a closed
        // database.
        ToolDataBase.instance?.close()
        ToolDataBase.instance = null
    }

    /** Idles the main looper until [done] holds; the queries run on other threads. */
    private fun waitFor(done: () -> Boolean) {
        // Gives up after 5 seconds; the looper is idled before each check so a value posted just
        // before still gets delivered.
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    private fun todo(name: String, time: Long) = TodoEntity().apply { todoName = name; todoTime = time }

    @Test
    fun eachListReadsItsOwnTableNewestFirst() {
        runBlocking(Dispatchers.IO) {
            model.insert(BookEntity::class, BookEntity().apply { bookName = "旧"; bookTime = 1 })
            model.insert(BookEntity::class, BookEntity().apply { bookName = "新"; bookTime = 2 })
            model.insert(BirthdayEntity::class, BirthdayEntity().apply { birthdayName = "小明" })
            model.insert(TodoEntity::class, todo("买菜", 3))
        }
        model.loadBookList()
        model.loadBirthdayList()
        model.loadTodoList()
        waitFor { model.bookListLiveData.value != null && model.birthdayListLiveData.value != null && model.allTodoListLiveData.value != null }
        // Newest first means bookTime 2 ("新") comes before bookTime 1 ("旧").
        assertEquals(listOf("新", "旧"), model.bookListLiveData.value!!.map { it.bookName })
        assertEquals(listOf("小明"), model.birthdayListLiveData.value!!.map { it.birthdayName })
        assertEquals(listOf("买菜"), model.allTodoListLiveData.value!!.map { it.todoName })
    }

    @Test
    fun tickedTodoMovesToDoneListAndTickingTwiceKeepsItDone() {
        runBlocking(Dispatchers.IO) {
            model.insert(TodoEntity::class, todo("甲", 2))
            model.insert(TodoEntity::class, todo("乙", 1))
        }
        model.loadToolTodoList(needFinished = false)
        model.loadToolTodoList(needFinished = true)
        waitFor { model.todoListLiveData.value?.size == 2 && model.completedListLiveData.value?.isEmpty() == true }
        val first = model.todoListLiveData.value!!.first()
        assertEquals("甲", first.todoName)
        runBlocking(Dispatchers.IO) {
            model.update(TodoEntity::class, first.todoId, true)
            // Marking the same item done twice must leave it done rather than flip it back.
            model.update(TodoEntity::class, first.todoId, true)
        }
        // No load is called again here, so both lists must refresh on their own after the update.
        waitFor { model.completedListLiveData.value?.size == 1 && model.todoListLiveData.value?.size == 1 }
        assertEquals("甲", model.completedListLiveData.value!!.single().todoName)
        assertTrue(model.completedListLiveData.value!!.single().isComplete)
        assertEquals("乙", model.todoListLiveData.value!!.single().todoName)
    }
}
