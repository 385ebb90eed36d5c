/*
 * Request body of seven app and device strings, each required and non-null in JSON.
 */
package com.melsavan.adwrapper.net

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LaunchAppParams(
    val channelCode: String,
    val packageName: String,
    val appVersion: String,
    val deviceManufacturer: String,
    val deviceModel: String,
    val deviceVersion: String,
    val oaid: String
)
