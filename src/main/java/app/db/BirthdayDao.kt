package app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface BirthdayDao {
    /**
     * A row with the same id is overwritten; returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(virthData: BirthdayEntity): Long

    /**
     * Newest birthdayTime first; the Flow emits again when the table changes.
     */
    @Query("SELECT * FROM ToolBirthdayEntity ORDER BY birthdayTime DESC")
    fun loadAll(): Flow<List<BirthdayEntity?>>
}
