package app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface BookDao {
    /**
     * Newest bookTime first; the Flow emits again whenever ToolBookEntity changes.
     */
    @Query("SELECT * FROM ToolBookEntity ORDER BY bookTime DESC")
    fun loadAll(): Flow<MutableList<BookEntity?>?>

    /**
     * A row sharing the id is overwritten; returns that row's id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(book: BookEntity):Long
}
