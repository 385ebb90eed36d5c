/*
 * Stores and reads BirthdayEntity rows in the ToolBirthdayEntity table through the RoomDatabase
 * passed in. The init block builds an insertion adapter whose bind fills the seven placeholders of
 * an INSERT OR REPLACE statement in column order. insert runs that adapter inside a transaction
 * and returns the new row id. loadAll wraps one SELECT in a Flow that re-runs a Callable whenever
 * Room reports that ToolBirthdayEntity changed, building a fresh entity from each cursor row.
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
class ToolBirthdayDaoImpl(
  val __db: RoomDatabase,
) : BirthdayDao {
  /**
   * Built once in init and reused by every insert; it holds the SQL and the mapping of an entity's
   * fields onto placeholders 1 to 7.
   */
  val __insertionAdapterOfBirthdayEntity: EntityInsertionAdapter<BirthdayEntity>

  private val __preparedStmtOfDeleteAllBirthdays: SharedSQLiteStatement

  init {
    this.__insertionAdapterOfBirthdayEntity = object : EntityInsertionAdapter<BirthdayEntity>(__db) {
      // nullif(?, 0) stores a birthdayId of 0 as NULL and a birthdayId of 5 as 5. Because of OR
      // REPLACE, a row that conflicts with the new one is overwritten rather than failing the
      // insert.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ToolBirthdayEntity` (`id`,`birthdayName`,`birthdayTime`,`solarTimeFormat`,`lunarTimeFormat`,`starSigns`,`dayLater`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: BirthdayEntity) {
        statement.bindLong(1, entity.birthdayId.toLong())
        // Nullable strings go through bindNull because bindString takes no null. Each placeholder
        // index must match the column's position in createQuery.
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
   * Blocks the caller's thread. If insertAndReturnId throws, setTransactionSuccessful is skipped,
   * so endTransaction in the finally rolls the insert back.
   */
  override fun insert(birthday: BirthdayEntity): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfBirthdayEntity.insertAndReturnId(birthday)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  override fun loadAll(): Flow<List<BirthdayEntity>> {
    // Returns the newest rows first: birthdayTime values 100, 300 and 200 come back as 300, 200,
    // 100.
    val _sql: String = "SELECT * FROM ToolBirthdayEntity ORDER BY birthdayTime DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Room calls call() again each time ToolBirthdayEntity is invalidated, reusing the same
    // _statement. For that reason the statement is released only in finalize and not after a
    // single call.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ToolBirthdayEntity"), object : Callable<List<BirthdayEntity>> {
      fun finalize() {
        _statement.release()
      }

      override fun call(): List<BirthdayEntity> {
        // Column indexes are looked up by name on every run, so the column order of SELECT * does
        // not matter; a missing column throws.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfBirthdayId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfBirthdayName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "birthdayName")
          val _cursorIndexOfBirthdayTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "birthdayTime")
          val _cursorIndexOfSolarTimeFormat: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "solarTimeFormat")
          val _cursorIndexOfLunarTimeFormat: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "lunarTimeFormat")
          val _cursorIndexOfStarSigns: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "starSigns")
          val _cursorIndexOfDayLater: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "dayLater")
          val _result: MutableList<BirthdayEntity> = ArrayList<BirthdayEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: BirthdayEntity
            val _tmpBirthdayId: Int
            _item = BirthdayEntity()
            _tmpBirthdayId = _cursor.getInt(_cursorIndexOfBirthdayId)
            _item.birthdayId = _tmpBirthdayId
            val _tmpBirthdayName: String?
            if (_cursor.isNull(_cursorIndexOfBirthdayName)) {
              _tmpBirthdayName = null
            } else {
              _tmpBirthdayName = _cursor.getString(_cursorIndexOfBirthdayName)
            }
            // Every string column must be non-null in each row. A NULL value makes !! throw out of
            // call().
            _item.birthdayName = _tmpBirthdayName!!
            val _tmpBirthdayTime: Long
            _tmpBirthdayTime = _cursor.getLong(_cursorIndexOfBirthdayTime)
            _item.birthdayTime = _tmpBirthdayTime
            val _tmpSolarTimeFormat: String?
            if (_cursor.isNull(_cursorIndexOfSolarTimeFormat)) {
              _tmpSolarTimeFormat = null
            } else {
              _tmpSolarTimeFormat = _cursor.getString(_cursorIndexOfSolarTimeFormat)
            }
            _item.solarTimeFormat = _tmpSolarTimeFormat!!
            val _tmpLunarTimeFormat: String?
            if (_cursor.isNull(_cursorIndexOfLunarTimeFormat)) {
              _tmpLunarTimeFormat = null
            } else {
              _tmpLunarTimeFormat = _cursor.getString(_cursorIndexOfLunarTimeFormat)
            }
            _item.lunarTimeFormat = _tmpLunarTimeFormat!!
            val _tmpStarSigns: String?
            if (_cursor.isNull(_cursorIndexOfStarSigns)) {
              _tmpStarSigns = null
            } else {
              _tmpStarSigns = _cursor.getString(_cursorIndexOfStarSigns)
            }
            _item.starSigns = _tmpStarSigns!!
            val _tmpDayLater: String?
            if (_cursor.isNull(_cursorIndexOfDayLater)) {
              _tmpDayLater = null
            } else {
              _tmpDayLater = _cursor.getString(_cursorIndexOfDayLater)
            }
            _item.dayLater = _tmpDayLater!!
            _result.add(_item)
          }
          return _result
        } finally {
          // Runs in a finally block so the cursor is closed even when a column lookup or !!
          // throws.
          _cursor.close()
        }
      }
    })
  }
}
