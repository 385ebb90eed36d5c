/*
 * Holds two integers read from the JSON keys adFlag and cpm, and passes them between Android
 * components as a Parcelable.
 */
package com.ralberex.calendar.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppInitInfo(@Json(name = "adFlag") val isShowAd: Int,
                       @Json(name = "cpm") val cpm: Int) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppInitInfo> {
            // Reads the two ints in the same order writeToParcel writes them; swapping either side
            // would silently exchange isShowAd and cpm.
            override fun createFromParcel(parcel: Parcel) = AppInitInfo(parcel.readInt(), parcel.readInt())
            override fun newArray(size: Int) = arrayOfNulls<AppInitInfo>(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(isShowAd)
        out.writeInt(cpm)
    }

    override fun describeContents() = 0
}
