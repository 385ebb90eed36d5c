/*
 * Wraps an API reply in a status code, a message and an optional payload of type T.
 */
package com.ralberex.calendar.http

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseResponse<T>(
    @Json(name = "code") val code : Int,
    @Json(name = "msg") val msg : String,
    @Json(name = "data") val data : T?
)
