/*
 * Moshi model for a server reply carrying a code, a message and an optional payload.
 */
package com.melsavan.adwrapper.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdBaseResponse<out T>(
    @Json(name = "code")
    val code: Int,
    @Json(name = "msg")
    val msg: String,
    @Json(name = "data")
    val data: T?
)
