/*
 * Room row for one birthday in table ToolBirthdayEntity. It holds a name, a long time that
 * BirthdayDao.loadAll sorts by, and text fields kept beside that time.
 */
package app.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "ToolBirthdayEntity")
public final class BirthdayEntity extends ToolEntity {
    /**
     * Left at 0 before insert so that Room generates the key.
     */
    @PrimaryKey(autoGenerate = true)
    public int birthdayId;

    @ColumnInfo(name = "birthdayName")
    public String birthdayName = "";

    @ColumnInfo(name = "birthdayTime")
    public long birthdayTime;

    @ColumnInfo(name = "solarTimeFormat")
    public String solarTimeFormat = "";

    @ColumnInfo(name = "lunarTimeFormat")
    public String lunarTimeFormat = "";

    @ColumnInfo(name = "starSigns")
    public String starSigns = "";

    @ColumnInfo(name = "dayLater")
    public String dayLater = "";

    @Override
    public final int getType() {
        return 1;
    }
}
