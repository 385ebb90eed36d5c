/*
 * Implements the abstract database on top of RoomOpenHelper. It creates the three tables on first
 * open, drops them on destructive migration, and on each later open checks that every table's
 * columns still match what the code expects. Opening goes through createOpenHelper, whose delegate
 * records the open database in mDatabase and starts the invalidation tracker, which watches the
 * same three tables. The DAO getters each build their DAO once on demand, passing this database,
 * and share that instance across threads. clearAllTables empties all three tables in one
 * transaction off the main thread and then compacts the file.
 */
package com.ralberex.calendar.dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.db.BirthdayDao;
import app.db.ToolBirthdayDaoImpl;
import app.db.BookDao;
import app.db.ToolBookDaoImpl;
import app.db.TodoDao;
import app.db.TodoDaoImpl;

public final class ToolDataBase_Impl extends ToolDataBase {

    /**
     * Created lazily by getBookDao; volatile so the unlocked null check there sees a fully
     * published instance from another thread.
     */
    public volatile ToolBookDaoImpl bookDao;

    /**
     * Filled once by getBirthdayDao under the same lock-and-recheck pattern.
     */
    public volatile ToolBirthdayDaoImpl birthdayDao;

    /**
     * Filled once by getTodoDao and stays null until its first call.
     */
    public volatile TodoDaoImpl todoDao;

    /**
     * Each DAO is listed with an empty list, declaring that it needs no type converters.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(BookDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BirthdayDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TodoDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    /**
     * Returns a new, empty set on each call, so no auto-migration specs are needed.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // Arrays.asList over an empty array gives an empty fixed-size list; adding to it would
        // throw.
        final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 1 must match the version in the @Database annotation.
        // RoomOpenHelper compares the stored identity hash with the first hash passed below to
        // decide whether the schema changed.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // CREATE TABLE IF NOT EXISTS keeps a rerun from failing when a table is already
                // present; every column is NOT NULL and id autoincrements.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ToolBookEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookName` TEXT NOT NULL, `bookTime` INTEGER NOT NULL, `bookTimeFormat` TEXT NOT NULL, `bookTimeHourMinute` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ToolBirthdayEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `birthdayName` TEXT NOT NULL, `birthdayTime` INTEGER NOT NULL, `solarTimeFormat` TEXT NOT NULL, `lunarTimeFormat` TEXT NOT NULL, `starSigns` TEXT NOT NULL, `dayLater` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ToolTodoEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `todoName` TEXT NOT NULL, `todoTime` INTEGER NOT NULL, `todoTimeFormat` TEXT NOT NULL, `isComplete` INTEGER NOT NULL)");
                // INSERT OR REPLACE keeps exactly one row with id 42, holding the same hash string
                // that is passed to RoomOpenHelper below, which checks it on later opens.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '17e3cb2ecf7c4328b71d4f2261fc580e')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the three entity tables are dropped; room_master_table remains, and
                // registered callbacks are told about the destructive migration afterwards.
                _db.execSQL("DROP TABLE IF EXISTS `ToolBookEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `ToolBirthdayEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `ToolTodoEntity`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callbacks were added, hence the check; the index loop
                // walks them in list order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set before the invalidation tracker is initialised, and both
                // before user callbacks run, so that callbacks can already query through this
                // database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text search sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each expected column gives its name, SQL type, not-null flag, primary key
                // position (1 for id, 0 otherwise) and no default value. The map is compared with
                // what TableInfo.read finds in the file. For example, if ToolTodoEntity lacked
                // isComplete, the third check fails and returns false with the expected and found
                // layouts in the message, which RoomOpenHelper reports as an error.
                final HashMap<String, TableInfo.Column> _columnsToolBookEntity = new HashMap<String, TableInfo.Column>(5);
                _columnsToolBookEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsToolBookEntity.put("bookName", new TableInfo.Column("bookName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsToolBookEntity.put("bookTime", new TableInfo.Column("bookTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsToolBookEntity.put("bookTimeFormat", new TableInfo.Column("bookTimeFormat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsToolBookEntity.put("bookTimeHourMinute", new TableInfo.Column("bookTimeHourMinute", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Empty sets declare that no foreign keys or indices are expected for this table.
                final HashSet<TableInfo.ForeignKey> _foreignKeysToolBookEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesToolBookEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoToolBookEntity = new TableInfo("ToolBookEntity", _columnsToolBookEntity, _foreignKeysToolBookEntity, _indicesToolBookEntity);
                final TableInfo _existingToolBookEntity = TableInfo.read(_db, "ToolBookEntity");
                if (!_infoToolBookEntity.equals(_existingToolBookEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "ToolBookEntity(com.ralberex.calendar.dao.ToolBookEntity).\n"
                            + " Expected:\n" + _infoToolBookEntity + "\n"
                            + " Found:\n" + _existingToolBookEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsToolBirthdayEntity = new HashMap<String, TableInfo.Column>(7);
                _columnsToolBirthdayEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsToolBirthdayEntity.put("birthdayName", new TableInfo.Column("birthdayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsToolBirthdayEntity.put("birthdayTime", new TableInfo.Column("birthdayTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsToolBirthdayEntity.put("solarTimeFormat", new TableInfo.Column("solarTimeFormat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsToolBirthdayEntity.put("lunarTimeFormat", new TableInfo.Column("lunarTimeFormat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsToolBirthdayEntity.put("starSigns", new TableInfo.Column("starSigns", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsToolBirthdayEntity.put("dayLater", new TableInfo.Column("dayLater", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysToolBirthdayEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesToolBirthdayEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoToolBirthdayEntity = new TableInfo("ToolBirthdayEntity", _columnsToolBirthdayEntity, _foreignKeysToolBirthdayEntity, _indicesToolBirthdayEntity);
                final TableInfo _existingToolBirthdayEntity = TableInfo.read(_db, "ToolBirthdayEntity");
                // Checks stop at the first mismatching table, so a problem in a later table is
                // reported only once the earlier ones match.
                if (!_infoToolBirthdayEntity.equals(_existingToolBirthdayEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "ToolBirthdayEntity(com.ralberex.calendar.dao.ToolBirthdayEntity).\n"
                            + " Expected:\n" + _infoToolBirthdayEntity + "\n"
                            + " Found:\n" + _existingToolBirthdayEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsToolTodoEntity = new HashMap<String, TableInfo.Column>(5);
                _columnsToolTodoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsToolTodoEntity.put("todoName", new TableInfo.Column("todoName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsToolTodoEntity.put("todoTime", new TableInfo.Column("todoTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsToolTodoEntity.put("todoTimeFormat", new TableInfo.Column("todoTimeFormat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsToolTodoEntity.put("isComplete", new TableInfo.Column("isComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysToolTodoEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesToolTodoEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoToolTodoEntity = new TableInfo("ToolTodoEntity", _columnsToolTodoEntity, _foreignKeysToolTodoEntity, _indicesToolTodoEntity);
                final TableInfo _existingToolTodoEntity = TableInfo.read(_db, "ToolTodoEntity");
                if (!_infoToolTodoEntity.equals(_existingToolTodoEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "ToolTodoEntity(com.ralberex.calendar.dao.ToolTodoEntity).\n"
                            + " Expected:\n" + _infoToolTodoEntity + "\n"
                            + " Found:\n" + _existingToolTodoEntity);
                }
                // Reached only when all three tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "17e3cb2ecf7c4328b71d4f2261fc580e", "d2b1b5ed2d3f9939ab6407b2d059f297");
        // The file name comes from the configuration, and the callback above runs creation,
        // opening and validation.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        // The factory in the configuration decides which SQLite helper implementation backs the
        // database.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so the tracker only watches the three named
        // tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ToolBookEntity","ToolBirthdayEntity","ToolTodoEntity");
    }

    @Override
    public final void clearAllTables() {
        // Rejects a call on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes commit together or not at all; if one throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `ToolBookEntity`");
            _db.execSQL("DELETE FROM `ToolBirthdayEntity`");
            _db.execSQL("DELETE FROM `ToolTodoEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint moves write-ahead log pages into the main file before VACUUM; close
            // releases the cursor that the query opened.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller had
            // already opened an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final BookDao getBookDao() {
        // Double-checked locking: the unlocked read is fast once the field is set. If two threads
        // both see null, the second to enter the lock finds the DAO already built and returns that
        // same instance.
        if (bookDao != null) {
            return bookDao;
        } else {
            synchronized(this) {
                if(bookDao == null) {
                    bookDao = new ToolBookDaoImpl(this);
                }
                return bookDao;
            }
        }
    }

    @Override
    public final BirthdayDao getBirthdayDao() {
        // Same pattern as getBookDao, locking on this database object.
        if (birthdayDao != null) {
            return birthdayDao;
        } else {
            synchronized(this) {
                if(birthdayDao == null) {
                    birthdayDao = new ToolBirthdayDaoImpl(this);
                }
                return birthdayDao;
            }
        }
    }

    @Override
    public final TodoDao getTodoDao() {
        if (todoDao != null) {
            return todoDao;
        } else {
            synchronized(this) {
                if(todoDao == null) {
                    todoDao = new TodoDaoImpl(this);
                }
                return todoDao;
            }
        }
    }
}
