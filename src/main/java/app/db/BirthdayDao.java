/*
 * Room access to birthday rows: insert-or-replace, and a Flow list sorted by birthdayTime with the
 * latest first.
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
public interface BirthdayDao {
    /**
     * A birthdayId of 0 gets a generated key, and an existing key overwrites that row.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(BirthdayEntity toolBirthdayEntity);

    @Query("SELECT * FROM ToolBirthdayEntity ORDER BY birthdayTime DESC")
    Flow<List<BirthdayEntity>> loadAll();
}
