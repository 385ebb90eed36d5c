package event

/**
 * 免广告状态变化事件：true 表示进入免广告，false 表示恢复广告。
 */
data class AvoidAdEvent(val avoidAd: Boolean)
