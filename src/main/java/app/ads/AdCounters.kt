/*
 * Keeps one process-wide holder of ad counts and ad objects; getInstance builds it with the first
 * activity given and returns it to every later caller. Each count read or write goes through
 * PreferenceDelegate to shared preferences, while the ad objects are made only on first use.
 */
package app.ads

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import app.prefs.PreferenceDelegate
import com.melsavan.adwrapper.wrapper.SplashAdWrapper
import com.ralberex.calendar.base.BaseActivity

/**
 * 广告计数
 */
@SuppressLint("StaticFieldLeak")
class AdCounters(activity: BaseActivity) {

    private val activity: AppCompatActivity = activity

    /**
     * Counts live in shared preferences, so they survive restarts.
     */
    var splashCount by PreferenceDelegate("splashCount", 0)
    var rewardCount by PreferenceDelegate("rewardCount", 0)
    val splashAd by lazy { SplashAdWrapper(this.activity) }
    var interstitialCount by PreferenceDelegate("interstitialCount", 0)
    var feedCount by PreferenceDelegate("feedCount", 0)

    /**
     * These are plain Lazy values, not delegates, so callers reach each holder through value.
     */
    val rewardAd = lazy { RewardAdHolder() }
    val interstitialAd = lazy { FullScreenAdHolder() }
    val feedAd = lazy { AdContainer() }

    companion object {
        @Volatile
        private var instance: AdCounters? = null

        /** The one instance, made with the first activity that asks. */
        fun getInstance(activity: BaseActivity): AdCounters =
            instance ?: synchronized(this) { instance ?: AdCounters(activity).also { instance = it } }
    }


}
