package common

import com.melsavan.adwrapper.AdManager
import com.ralberex.calendar.utils.ChannelUtils

/**
 * 应用开关：是否展示广告、调试（监测）模式和渠道名。
 */
object AppConfig {
    /** The server's monitor flag from the launch report. */
    val isDebug: Boolean
        get() = AdManager.instance.isDebug

    /** Whether ads show: AdManager's enabled flag. */
    var showAd: Boolean
        get() = AdManager.instance.enabled
        set(value) {
            AdManager.instance.enabled = value
        }

    /** Whether the main screen opens with an interstitial; set from the backend's config. */
    var showDefaultInterstitial = false

    fun channelName(): String = ChannelUtils.getChannel()
}
