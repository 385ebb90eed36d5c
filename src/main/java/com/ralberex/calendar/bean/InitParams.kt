/*
 * Holds seven strings describing the app and device, each under a JSON key equal to its name;
 * Kotlin callers may omit oaid and get an empty string.
 */
package com.ralberex.calendar.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitParams(@Json(name = "channelCode") val channelCode: String,
                      @Json(name = "packageName") val packageName: String,
                      @Json(name = "appVersion") val appVersion: String,
                      @Json(name = "deviceManufacturer") val deviceManufacturer: String,
                      @Json(name = "deviceModel") val deviceModel: String,
                      @Json(name = "deviceVersion") val deviceVersion: String,
                      @Json(name = "oaid") val oaid: String = "")
