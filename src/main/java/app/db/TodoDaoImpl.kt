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

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class TodoDaoImpl(
  private val __db: RoomDatabase
) : TodoDao {
  private val __insertAdapterOfTodoEntity: EntityInsertionAdapter<TodoEntity>

  /**
   * Reused compiled UPDATE; each acquire must be paired with a release, as updateComplete does in
   * its finally block.
   */
  private val __preparedStmtOfUpdateComplete: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__insertAdapterOfTodoEntity = object : EntityInsertionAdapter<TodoEntity>(__db) {
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `ToolTodoEntity` (`id`,`todoName`,`todoTime`,`todoTimeFormat`,`isComplete`) VALUES (nullif(?, 0),?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: TodoEntity) {
        statement.bindLong(1, entity.todoId.toLong())
        statement.bindString(2, entity.todoName)
        statement.bindLong(3, entity.todoTime)
        statement.bindString(4, entity.todoTimeFormat)
        // SQLite has no boolean type, so isComplete is written as 1 or 0.
        val _tmp: Int = if (entity.isComplete) 1 else 0
        statement.bindLong(5, _tmp.toLong())
      }
    }
    this.__preparedStmtOfUpdateComplete = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE ToolTodoEntity SET isComplete=? WHERE id=?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM ToolTodoEntity"
        return _query
      }
    }
  }

  /**
   * Sets isComplete on the row with this id; an id that matches no row changes nothing and raises
   * no error.
   */
  public override fun updateComplete(id: Int, complete: Boolean) {
    // Fails fast when called inside a suspending transaction, since this write blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateComplete.acquire()
    var _argIndex: Int = 1
    // Placeholder 1 is isComplete and 2 is id, in the UPDATE's order; updateComplete(7, true)
    // binds 1, then 7.
    val _tmp: Int = if (complete) 1 else 0
    _stmt.bindLong(_argIndex, _tmp.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, id.toLong())
    // Ending the transaction lets Room's invalidation tracking see the change, which makes the
    // read flows re-query.
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      // Release happens even when the update throws, so the shared statement can be handed out
      // again.
      __preparedStmtOfUpdateComplete.release(_stmt)
    }
  }

  public override fun loadAll(): Flow<List<TodoEntity>> {
    val _sql: String = "SELECT * FROM ToolTodoEntity ORDER BY todoTime DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
      // false runs the query outside a transaction; the table array names what invalidates the
      // flow.
      return CoroutinesRoom.createFlow(__db, false, arrayOf("ToolTodoEntity"), object :
        Callable<List<TodoEntity>> {
      public override fun call(): List<TodoEntity> {
        // call runs once per emission, and the cursor is closed in finally even if a column lookup
        // throws.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Columns are looked up by name, so a missing column throws instead of filling the wrong
          // field.
          val _cursorIndexOfTodoId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTodoName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "todoName")
          val _cursorIndexOfTodoTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "todoTime")
          val _cursorIndexOfTodoTimeFormat: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "todoTimeFormat")
          val _cursorIndexOfIsComplete: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete")
          // Presized to the row count so the list never has to grow.
          val _result: MutableList<TodoEntity> = ArrayList<TodoEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: TodoEntity
            _item = TodoEntity()
            val _tmpTodoId: Int
            _tmpTodoId = _cursor.getInt(_cursorIndexOfTodoId)
            _item.todoId = _tmpTodoId
            val _tmpTodoName: String
            _tmpTodoName = _cursor.getString(_cursorIndexOfTodoName)
            _item.todoName = _tmpTodoName
            val _tmpTodoTime: Long
            _tmpTodoTime = _cursor.getLong(_cursorIndexOfTodoTime)
            _item.todoTime = _tmpTodoTime
            val _tmpTodoTimeFormat: String
            _tmpTodoTimeFormat = _cursor.getString(_cursorIndexOfTodoTimeFormat)
            _item.todoTimeFormat = _tmpTodoTimeFormat
            val _tmpIsComplete: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete)
            // Any nonzero stored value reads as complete.
            _tmpIsComplete = _tmp != 0
            _item.isComplete = _tmpIsComplete
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The flow may call the Callable many times, so the pooled query is released only once the
      // Callable is garbage collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Like loadAll but filtered: loadByComplete(false) emits only rows stored with isComplete 0, and
   * rows stored with 2 match neither flag.
   */
  public override fun loadByComplete(complete: Boolean): Flow<List<TodoEntity>> {
    val _sql: String =
        "SELECT * FROM ToolTodoEntity WHERE isComplete=? ORDER BY todoTime DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    val _tmp: Int = if (complete) 1 else 0
    // Bound once at creation rather than in call, so every re-query reuses the same filter value.
    _statement.bindLong(_argIndex, _tmp.toLong())
      return CoroutinesRoom.createFlow(__db, false, arrayOf("ToolTodoEntity"), object :
        Callable<List<TodoEntity>> {
      public override fun call(): List<TodoEntity> {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfTodoId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTodoName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "todoName")
          val _cursorIndexOfTodoTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "todoTime")
          val _cursorIndexOfTodoTimeFormat: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "todoTimeFormat")
          val _cursorIndexOfIsComplete: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete")
          val _result: MutableList<TodoEntity> = ArrayList<TodoEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: TodoEntity
            _item = TodoEntity()
            val _tmpTodoId: Int
            _tmpTodoId = _cursor.getInt(_cursorIndexOfTodoId)
            _item.todoId = _tmpTodoId
            val _tmpTodoName: String
            _tmpTodoName = _cursor.getString(_cursorIndexOfTodoName)
            _item.todoName = _tmpTodoName
            val _tmpTodoTime: Long
            _tmpTodoTime = _cursor.getLong(_cursorIndexOfTodoTime)
            _item.todoTime = _tmpTodoTime
            val _tmpTodoTimeFormat: String
            _tmpTodoTimeFormat = _cursor.getString(_cursorIndexOfTodoTimeFormat)
            _item.todoTimeFormat = _tmpTodoTimeFormat
            val _tmpIsComplete: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsComplete)
            _tmpIsComplete = _tmp_1 != 0
            _item.isComplete = _tmpIsComplete
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns the row ID from insertAndReturnId; an exception skips setTransactionSuccessful, so the
   * insert rolls back and the exception propagates.
   */
  public override fun insert(`data`: TodoEntity): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertAdapterOfTodoEntity.insertAndReturnId(`data`)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }
}
