/*
 * Room row for one book entry in table ToolBookEntity. It holds a name, a long time used for
 * sorting, and date and hour-minute text.
 */
package app.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "ToolBookEntity")
public final class BookEntity extends ToolEntity {
    @PrimaryKey(autoGenerate = true)
    public int bookId;

    @ColumnInfo(name = "bookName")
    public String bookName = "";

    @ColumnInfo(name = "bookTime")
    public long bookTime;

    @ColumnInfo(name = "bookTimeFormat")
    public String bookTimeFormat = "";

    @ColumnInfo(name = "bookTimeHourMinute")
    public String bookTimeHourMinute = "";

    /**
     * Tag 0 is the book value of ToolEntity.getType.
     */
    @Override
    public final int getType() {
        return 0;
    }
}
