package app.ad.stats

import app.log.AdLog

/**
 * Told when a full-screen ad has shown or a reward ad has granted its reward; nothing in the app
 * listens yet, so it only logs.
 */
class AdWatchNotifier private constructor() {
    fun onAdWatched() {
        AdLog.log("adLog广告观看完成，已展示" + AdStats.instance.playAdCount + "次")
    }

    companion object {
        val instance: AdWatchNotifier by lazy { AdWatchNotifier() }
    }
}
