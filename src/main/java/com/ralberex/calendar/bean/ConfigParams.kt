/*
 * Holds four required strings, appVersion, packageName, channelCode and configKey, each serialized
 * under a JSON key equal to its name.
 */
package com.ralberex.calendar.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigParams(
        @Json(name = "appVersion") val appVersion: String,
        @Json(name = "packageName") val packageName: String,
        @Json(name = "channelCode") val channelCode: String,
        @Json(name = "configKey") val configKey: String
)
