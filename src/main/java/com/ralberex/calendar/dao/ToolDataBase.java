/*
 * Declares the Room database over three entity tables and exposes one DAO getter per table.
 */
package com.ralberex.calendar.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.db.BirthdayDao;
import app.db.BirthdayEntity;
import app.db.BookDao;
import app.db.BookEntity;
import app.db.TodoDao;
import app.db.TodoEntity;

@Database(entities = {BookEntity.class, BirthdayEntity.class, TodoEntity.class}, version = 1, exportSchema = false)
public abstract class ToolDataBase extends RoomDatabase {
    // 生日表的 DAO
    public abstract BirthdayDao getBirthdayDao();
    // ToolBookEntity 表的 DAO
    public abstract BookDao getBookDao();
    // 待办事项表的 DAO
    public abstract TodoDao getTodoDao();

    // volatile makes a write to this shared reference visible to other threads without a lock.
    public static volatile ToolDataBase instance;

}
