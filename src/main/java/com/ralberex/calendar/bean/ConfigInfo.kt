/*
 * Wraps a single string read from the JSON key configValue and passes it between Android
 * components as a Parcelable.
 */
package com.ralberex.calendar.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigInfo(@Json(name = "configValue") val configValue: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfigInfo> {
            // The assertion relies on writeToParcel storing the non-null configValue; a parcel
            // holding null at this position throws.
            override fun createFromParcel(parcel: Parcel) = ConfigInfo(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ConfigInfo>(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(configValue)
    }

    override fun describeContents() = 0
}
