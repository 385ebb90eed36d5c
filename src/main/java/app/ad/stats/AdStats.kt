package app.ad.stats

import com.tencent.mmkv.MMKV

/**
 * 广告展示统计：已展示次数与累计 eCPM，存于 MMKV，跨启动保留。
 */
class AdStats private constructor() {
    /** The store the counts live in. */
    val kv: MMKV
        get() = MMKV.mmkvWithID("ad_report")

    var playAdCount: Int
        get() = kv.decodeInt(PLAY_AD_COUNT, 0)
        set(value) {
            kv.encode(PLAY_AD_COUNT, value)
        }

    val totalCpm: Int
        get() = kv.decodeInt(TOTAL_CPM, 0)

    /** Adds one shown ad's eCPM to the stored total. */
    fun addCpm(cpm: Int) {
        kv.encode(TOTAL_CPM, totalCpm + cpm)
    }

    companion object {
        private const val PLAY_AD_COUNT = "play_ad_count"
        private const val TOTAL_CPM = "total_cpm"

        val instance: AdStats by lazy { AdStats() }
    }
}
