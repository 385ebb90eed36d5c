/*
 * Moshi model for a launch reply: channel code, with isMonitor kept as text.
 */
package com.melsavan.adwrapper.net

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LaunchAppResult(
    val channelCode: String,
    val isMonitor: String
)
