package app.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface TodoDao {
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(TodoEntity toolTodoEntity);

    @Query("SELECT * FROM ToolTodoEntity ORDER BY todoTime DESC")
    Flow<List<TodoEntity>> loadAll();

    /**
     * Room binds the boolean as 1 or 0 to match the stored isComplete column.
     */
    @Query("SELECT * FROM ToolTodoEntity WHERE isComplete=:complete ORDER BY todoTime DESC")
    Flow<List<TodoEntity>> loadByComplete(boolean complete);

    @Query("UPDATE ToolTodoEntity SET isComplete=:complete WHERE id=:id")
    void updateComplete(int id, boolean complete);
}
