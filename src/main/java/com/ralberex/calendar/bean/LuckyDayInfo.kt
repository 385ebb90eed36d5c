/*
 * Holds one day's calendar details as twelve required strings and is made parcelable by hand.
 * writeToParcel stores the fields in declaration order, and the private factory function reads
 * them back in the same order through CREATOR.
 */
package com.ralberex.calendar.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) // moshi需要这个注解来生成适配器
data class LuckyDayInfo(
    val solarCalendar: String,
    val lunarCalendar: String,
    val week: String,
    val lunarBranch: String,
    val yearZodiac: String,
    val thisYearWeek: String,
    val dutyGod: String,
    val constellation: String,
    val dutyStar: String,
    val suitable: String,
    val avoid: String,
    val differenceDay:String
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel format; adding or moving a field means changing the factory below
     * to match, or values land in the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(solarCalendar)
        out.writeString(lunarCalendar)
        out.writeString(week)
        out.writeString(lunarBranch)
        out.writeString(yearZodiac)
        out.writeString(thisYearWeek)
        out.writeString(dutyGod)
        out.writeString(constellation)
        out.writeString(dutyStar)
        out.writeString(suitable)
        out.writeString(avoid)
        out.writeString(differenceDay)
    }

    companion object CREATOR : Parcelable.Creator<LuckyDayInfo> {
        override fun createFromParcel(parcel: Parcel): LuckyDayInfo {
            return LuckyDayInfo(parcel)
        }

        override fun newArray(size: Int): Array<LuckyDayInfo?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Named like the class so it reads as a constructor; each !! throws if a slot was written as null,
 * which writeToParcel never does because every property is non-null.
 */
private fun LuckyDayInfo(parcel: Parcel): LuckyDayInfo {
    return LuckyDayInfo(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )
}
