package com.ralberex.calendar.utils

import android.content.pm.PackageManager
import com.ralberex.calendar.application.AppApplication

/**
 * 渠道号工具：渠道写在清单的 meta-data "CHANNEL" 中。
 */
object ChannelUtils {
    private const val CHANNEL_KEY = "CHANNEL"
    private const val DEFAULT_CHANNEL = "official"

    /**
     * Reads the channel once from the application's meta-data. A missing or empty value falls
     * back to the default channel, since Umeng needs a non-null one.
     */
    @JvmStatic
    fun getChannel(): String {
        val app = AppApplication.instance
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        val channel = info.metaData?.get(CHANNEL_KEY)?.toString()
        return if (channel.isNullOrEmpty()) DEFAULT_CHANNEL else channel
    }
}
