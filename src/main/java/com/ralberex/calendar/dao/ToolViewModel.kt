package com.ralberex.calendar.dao

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.db.BirthdayDao
import app.db.BirthdayEntity
import app.db.BookDao
import app.db.BookEntity
import app.db.TodoDao
import app.db.TodoEntity
import app.db.ToolEntity
import com.ralberex.calendar.application.AppApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

class ToolViewModel : ViewModel(){

    @JvmField
    val birthdayDao: Lazy<BirthdayDao> = lazy {
        // Double-checked locking: the outer check skips the lock once the database exists, and the
        // inner check stops two threads that both saw null from each building a database.
        if (ToolDataBase.instance == null) {
            synchronized(ToolDataBase::class) {
                if (ToolDataBase.instance == null) {
                    ToolDataBase.instance = Room.databaseBuilder(
                        AppApplication.instance,
                        ToolDataBase::class.java,
                        "tool_db"
                    ).build()
                }
            }
        }
        ToolDataBase.instance!!.getBirthdayDao()
    }
    /**
     * Uses the same creation block as birthdayDao, so the first of the three DAOs to be read
     * creates the database for the other two.
     */
    @JvmField
    val bookDao: Lazy<BookDao> = lazy {
        if (ToolDataBase.instance == null) {
            synchronized(ToolDataBase::class) {
                if (ToolDataBase.instance == null) {
                    ToolDataBase.instance = Room.databaseBuilder(
                        AppApplication.instance,
                        ToolDataBase::class.java,
                        "tool_db"
                    ).build()
                }
            }
        }
        ToolDataBase.instance!!.getBookDao()
    }
    @JvmField
    val todoDao: Lazy<TodoDao> = lazy {
        if (ToolDataBase.instance == null) {
            synchronized(ToolDataBase::class) {
                if (ToolDataBase.instance == null) {
                    ToolDataBase.instance = Room.databaseBuilder(
                        AppApplication.instance,
                        ToolDataBase::class.java,
                        "tool_db"
                    ).build()
                }
            }
        }
        ToolDataBase.instance!!.getTodoDao()
    }
    /**
     * Each list holder is created on first access, and its value stays null until something sets
     * it.
     */
    val bookListLiveData by lazy { MutableLiveData<List<BookEntity>>() }
    val birthdayListLiveData by lazy { MutableLiveData<List<BirthdayEntity>>() }
    val todoListLiveData by lazy { MutableLiveData<List<TodoEntity>>() }
    val completedListLiveData by lazy { MutableLiveData<List<TodoEntity>>() }
    val allTodoListLiveData by lazy { MutableLiveData<List<TodoEntity>>() }

    /**
     * The query runs on the IO dispatcher through flowOn, while collect stays on viewModelScope's
     * main dispatcher, so assigning value there is allowed. Every call starts another collector,
     * so repeated calls leave several queries feeding the same LiveData.
     */
    fun loadToolTodoList(needFinished: Boolean) {
        viewModelScope.launch {
            todoDao.value.loadByComplete(needFinished)
                .flowOn(Dispatchers.IO)
                .collect{
                    if (needFinished) completedListLiveData.value = it
                    else todoListLiveData.value = it
                }
        }
    }

    /** Collects the book list into [bookListLiveData] until the ViewModel is cleared. */
    fun loadBookList() {
        viewModelScope.launch { app.db.loadBookList(this@ToolViewModel) }
    }

    /** Collects the birthday list into [birthdayListLiveData] until the ViewModel is cleared. */
    fun loadBirthdayList() {
        viewModelScope.launch { app.db.loadBirthdayList(this@ToolViewModel) }
    }

    /** Collects all todos into [allTodoListLiveData] until the ViewModel is cleared. */
    fun loadTodoList() {
        viewModelScope.launch { app.db.loadTodoList(this@ToolViewModel) }
    }

    /** Saves one entity through the DAO of [type]; blocking, so call it on a background dispatcher. */
    fun insert(type: KClass<out ToolEntity>, entity: ToolEntity) {
        when (type) {
            BookEntity::class -> bookDao.value.insert(entity as BookEntity)
            BirthdayEntity::class -> birthdayDao.value.insert(entity as BirthdayEntity)
            else -> todoDao.value.insert(entity as TodoEntity)
        }
    }

    /** Sets a todo's done flag; blocking, so call it on a background dispatcher. */
    fun update(type: KClass<TodoEntity>, id: Int, complete: Boolean) {
        todoDao.value.updateComplete(id, complete)
    }
}
