/*
 * Holds four required feedback strings for JSON; the appPackageName property is read and written
 * under the key packageName, the rest under their own names.
 */
package com.ralberex.calendar.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedBackParams(@Json(name = "packageName") val appPackageName: String,
                          @Json(name = "appName") val appName: String,
                          @Json(name = "suggestWay") val suggestWay: String,
                          @Json(name = "suggestInfo") val suggestInfo: String)
