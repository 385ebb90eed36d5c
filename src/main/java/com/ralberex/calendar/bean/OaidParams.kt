package com.ralberex.calendar.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *
 * oaid缺省时默认为空字符串
 * */
@JsonClass(generateAdapter = true)
data class OaidParams(
    @Json(name = "oaid") val oaid: String = "",
    @Json(name = "appVersion") val appVersion: String,
    @Json(name = "packageName") val packageName: String,
    @Json(name = "channelCode") val channel: String
)
