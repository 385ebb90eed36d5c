/*
 * Writes BookEntity rows into ToolBookEntity and streams them back as a list that refreshes when
 * the table changes. init prepares an insertion adapter that maps id, bookName, bookTime,
 * bookTimeFormat and bookTimeHourMinute onto five placeholders, and insert runs that adapter in a
 * transaction. loadAll hands Room a Callable that Room re-invokes on each invalidation of
 * ToolBookEntity, building a new list each time.
 */
package app.db

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class ToolBookDaoImpl(
  val __db: RoomDatabase,
) : BookDao {
  val __insertionAdapterOfBookEntity: EntityInsertionAdapter<BookEntity>

  private val __preparedStmtOfDeleteAllBooks: SharedSQLiteStatement

  init {
    this.__insertionAdapterOfBookEntity = object : EntityInsertionAdapter<BookEntity>(__db) {
      // With nullif(?, 0), a bookId of 0 is written as NULL and any other id as itself. OR REPLACE
      // lets a row that hits a constraint conflict overwrite the old one.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ToolBookEntity` (`id`,`bookName`,`bookTime`,`bookTimeFormat`,`bookTimeHourMinute`) VALUES (nullif(?, 0),?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: BookEntity) {
        // Placeholder numbers follow the column list in createQuery: 1 is id, 2 is bookName, 3 is
        // bookTime, and 4 and 5 are the two format strings.
        statement.bindLong(1, entity.bookId.toLong())
        if (entity.bookName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.bookName)
        }
        statement.bindLong(3, entity.bookTime)
        if (entity.bookTimeFormat == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.bookTimeFormat)
        }
        if (entity.bookTimeHourMinute == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.bookTimeHourMinute)
        }
      }
    }
    this.__preparedStmtOfDeleteAllBooks = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "DELETE FROM ToolBookEntity"
    }
  }

  /**
   * Blocking call. The finally always calls endTransaction, which commits only if
   * setTransactionSuccessful was reached, so an insert that throws leaves nothing written.
   */
  override fun insert(book: BookEntity): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfBookEntity.insertAndReturnId(book)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  override fun loadAll(): Flow<MutableList<BookEntity?>> {
    // Ordering by bookTime DESC puts the largest bookTime first.
    val _sql: String = "SELECT * FROM ToolBookEntity ORDER BY bookTime DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // false means the query does not run inside a transaction. The array names the tables whose
    // changes trigger a new query.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ToolBookEntity"), object : Callable<MutableList<BookEntity?>> {
      fun finalize() {
        _statement.release()
      }

      override fun call(): MutableList<BookEntity?> {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfBookId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfBookName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName")
          val _cursorIndexOfBookTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bookTime")
          val _cursorIndexOfBookTimeFormat: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bookTimeFormat")
          val _cursorIndexOfBookTimeHourMinute: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bookTimeHourMinute")
          // The element type allows null, but each element added here is a non-null BookEntity.
          val _result: MutableList<BookEntity?> = ArrayList<BookEntity?>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: BookEntity
            val _tmpBookId: Int
            _item = BookEntity()
            _tmpBookId = _cursor.getInt(_cursorIndexOfBookId)
            _item.bookId = _tmpBookId
            val _tmpBookName: String?
            if (_cursor.isNull(_cursorIndexOfBookName)) {
              _tmpBookName = null
            } else {
              _tmpBookName = _cursor.getString(_cursorIndexOfBookName)
            }
            // bookName, bookTimeFormat and bookTimeHourMinute must be non-null in every row. A
            // NULL value makes !! throw out of call().
            _item.bookName = _tmpBookName!!
            val _tmpBookTime: Long
            _tmpBookTime = _cursor.getLong(_cursorIndexOfBookTime)
            _item.bookTime = _tmpBookTime
            val _tmpBookTimeFormat: String?
            if (_cursor.isNull(_cursorIndexOfBookTimeFormat)) {
              _tmpBookTimeFormat = null
            } else {
              _tmpBookTimeFormat = _cursor.getString(_cursorIndexOfBookTimeFormat)
            }
            _item.bookTimeFormat = _tmpBookTimeFormat!!
            val _tmpBookTimeHourMinute: String?
            if (_cursor.isNull(_cursorIndexOfBookTimeHourMinute)) {
              _tmpBookTimeHourMinute = null
            } else {
              _tmpBookTimeHourMinute = _cursor.getString(_cursorIndexOfBookTimeHourMinute)
            }
            _item.bookTimeHourMinute = _tmpBookTimeHourMinute!!
            _result.add(_item)
          }
          return _result
        } finally {
          // Runs on success and on any throw above, so the cursor is never left open.
          _cursor.close()
        }
      }
    })
  }
}
