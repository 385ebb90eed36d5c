package settings

import com.tencent.mmkv.MMKV

/**
 * 应用设置：隐私同意、免广告状态等，保存在 MMKV 中。
 * Kotlin reads SettingsHolder.instance; Java reads SettingsHolder.SettingsProvider.getInstance().
 */
class SettingsHolder private constructor() {
    @JvmField
    val prefs = SettingsStore(MMKV.defaultMMKV())

    /** True while an ad-free period is running ("isAvoidAd"). */
    fun isAdFree(): Boolean = prefs.getBoolean(KEY_AVOID_AD, false)

    /** The ad-free seconds left, as saved on the last countdown tick; null when none was saved. */
    fun getAdStartTime(): Long? = prefs.getAdFreeSeconds()

    companion object SettingsProvider {
        private const val KEY_AVOID_AD = "isAvoidAd"

        @JvmField
        val lazyInstance: Lazy<SettingsHolder> = lazy { SettingsHolder() }

        val instance: SettingsHolder
            get() = lazyInstance.value
    }
}

/**
 * The settings key-value store.
 */
class SettingsStore(private val kv: MMKV) {
    fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = kv.decodeBool(key, defaultValue)

    /** Stores a Boolean, Int, Long or String. */
    fun put(key: String, value: Any) {
        when (value) {
            is Boolean -> kv.encode(key, value)
            is Int -> kv.encode(key, value)
            is Long -> kv.encode(key, value)
            is String -> kv.encode(key, value)
            else -> throw IllegalArgumentException("unsupported value type: ${value.javaClass}")
        }
    }

    fun setAdFreeSeconds(seconds: Long) {
        kv.encode(KEY_AD_FREE_SECONDS, seconds)
    }

    fun getAdFreeSeconds(): Long? =
        if (kv.contains(KEY_AD_FREE_SECONDS)) kv.decodeLong(KEY_AD_FREE_SECONDS, 0L) else null

    private companion object {
        const val KEY_AD_FREE_SECONDS = "adFreeSeconds"
    }
}
