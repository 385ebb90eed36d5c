package app.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Subtype tag 2; a new row starts incomplete because the boolean defaults to false.
 */
@Entity(tableName = "ToolTodoEntity")
public final class TodoEntity extends ToolEntity {
    /**
     * An id of 0 lets Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int todoId;

    @ColumnInfo(name = "todoName")
    public String todoName = "";

    @ColumnInfo(name = "todoTime")
    public long todoTime;

    @ColumnInfo(name = "todoTimeFormat")
    public String todoTimeFormat = "";

    @ColumnInfo(name = "isComplete")
    public boolean isComplete;

    @Override
    public final int getType() {
        return 2;
    }
}
