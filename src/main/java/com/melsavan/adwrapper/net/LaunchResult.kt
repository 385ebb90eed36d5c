/*
 * @JsonClass(generateAdapter = true) makes Moshi load LaunchResultJsonAdapter, and the @Json names
 * make packageName and moitor the wire keys for appPackageName and monitor.
 */
package com.melsavan.adwrapper.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LaunchResult(
    val planId: Int,
    @Json(name = "packageName") val appPackageName: String,
    val channelNo: String,
    val cpmThreshold: Int,
    val delayActivateCpm: Int,
    val lowSplashCpmFilter: Int,
    val topAdCount: Int,
    val adValueCount: Int,
    val splashCpmValue: Int,
    val insertCpmValue: Int,
    val videoCpmValue: Int,
    val feedCpmValue: Int,
    @Json(name = "moitor") val monitor: Int
)
