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
class ToolBirthdayDaoImpl(
  val __db: RoomDatabase,
) : BirthdayDao {
  val __insertionAdapterOfBirthdayEntity: EntityInsertionAdapter<BirthdayEntity>

  private val __preparedStmtOfDeleteAllBirthdays: SharedSQLiteStatement

  init {
    this.__insertionAdapterOfBirthdayEntity = object : EntityInsertionAdapter<BirthdayEntity>(__db) {
      // nullif turns an id of 0 into NULL, so SQLite assigns a fresh id; a birthdayId of 0 inserts
      // a new row, while a birthdayId of 5 replaces row 5.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ToolBirthdayEntity` (`id`,`birthdayName`,`birthdayTime`,`solarTimeFormat`,`lunarTimeFormat`,`starSigns`,`dayLater`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      // Indexes 1 to 7 follow the column order in the query above; reorder both together or values
      // land in the wrong columns.
      override fun bind(statement: SupportSQLiteStatement, entity: BirthdayEntity) {
        statement.bindLong(1, entity.birthdayId.toLong())
        // bindString does not take null, so a null field is bound as SQL NULL instead.
        if (entity.birthdayName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.birthdayName)
        }
        statement.bindLong(3, entity.birthdayTime)
        if (entity.solarTimeFormat == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.solarTimeFormat)
        }
        if (entity.lunarTimeFormat == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.lunarTimeFormat)
        }
        if (entity.starSigns == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.starSigns)
        }
        if (entity.dayLater == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.dayLater)
        }
      }
    }
    this.__preparedStmtOfDeleteAllBirthdays = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "DELETE FROM ToolBirthdayEntity"
    }
  }

  /**
   * Runs in its own transaction; endTransaction in finally rolls back unless
   * setTransactionSuccessful was reached.
   */
  override fun insert(virthData: BirthdayEntity): Long {
    // Fails if called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The id of the inserted or replaced row, which is the new id when 0 was passed.
      val _result: Long = __insertionAdapterOfBirthdayEntity.insertAndReturnId(virthData)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  override fun loadAll(): Flow<List<BirthdayEntity>> {
    val _sql: String = "SELECT * FROM ToolBirthdayEntity ORDER BY birthdayTime DESC"
    // Acquired once and reused on every re-query of this Flow; released only in finalize.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // false means no transaction. The table name makes the query run again each time
    // ToolBirthdayEntity changes.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ToolBirthdayEntity"), object : Callable<List<BirthdayEntity>> {
      fun finalize() {
        _statement.release()
      }

      override fun call(): List<BirthdayEntity> {
        // The cursor is closed in finally even when mapping a row throws.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Columns are found by name and throw if missing, so the column order of SELECT * does
          // not matter.
          val _cursorIndexOfBirthdayId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfBirthdayName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "birthdayName")
          val _cursorIndexOfBirthdayTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "birthdayTime")
          val _cursorIndexOfSolarTimeFormat: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "solarTimeFormat")
          val _cursorIndexOfLunarTimeFormat: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "lunarTimeFormat")
          val _cursorIndexOfStarSigns: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "starSigns")
          val _cursorIndexOfDayLater: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "dayLater")
          // Sized to the row count; an empty table yields an empty list.
          val _result: MutableList<BirthdayEntity> = ArrayList<BirthdayEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: BirthdayEntity
            val tmp: Int
            _item = BirthdayEntity()
            tmp = _cursor.getInt(_cursorIndexOfBirthdayId)
            _item.birthdayId = tmp
            val tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfBirthdayName)) {
              tmp_1 = null
            } else {
              tmp_1 = _cursor.getString(_cursorIndexOfBirthdayName)
            }
            _item.birthdayName = tmp_1!!
            val _tmpBirthdayTime: Long
            _tmpBirthdayTime = _cursor.getLong(_cursorIndexOfBirthdayTime)
            _item.birthdayTime = _tmpBirthdayTime
            val tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfSolarTimeFormat)) {
              tmp_3 = null
            } else {
              tmp_3 = _cursor.getString(_cursorIndexOfSolarTimeFormat)
            }
            _item.solarTimeFormat = tmp_3!!
            val tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfLunarTimeFormat)) {
              tmp_4 = null
            } else {
              tmp_4 = _cursor.getString(_cursorIndexOfLunarTimeFormat)
            }
            _item.lunarTimeFormat = tmp_4!!
            val tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfStarSigns)) {
              tmp_5 = null
            } else {
              tmp_5 = _cursor.getString(_cursorIndexOfStarSigns)
            }
            _item.starSigns = tmp_5!!
            val tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfDayLater)) {
              tmp_6 = null
            } else {
              tmp_6 = _cursor.getString(_cursorIndexOfDayLater)
            }
            _item.dayLater = tmp_6!!
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }
}
