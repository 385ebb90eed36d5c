/*
 * Room access to book rows: insert-or-replace, and a Flow list ordered by bookTime with the newest
 * first.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface BookDao {
    /**
     * A bookId of 0 gets a generated key, and the call returns the rowid.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(BookEntity toolBookEntity);

    @Query("SELECT * FROM ToolBookEntity ORDER BY bookTime DESC")
    Flow<List<BookEntity>> loadAll();
}
