package state

/**
 * 广告相关的界面状态。
 */
object AdState {
    /** Whether the VIP dialog may show; set true when an ad-free period ends. */
    var showVipDialog = false
}
