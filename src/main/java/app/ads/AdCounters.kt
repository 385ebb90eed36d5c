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

    /**
     * Keeps a reference to the activity for the lifetime of this object.
     */
    private val activity: AppCompatActivity = activity

    /**
     * Counts live in shared preferences, so they survive restarts; these properties are read-only
     * here.
     */
    val splashCount by PreferenceDelegate("splashCount", 0)
    val rewardCount by PreferenceDelegate("rewardCount", 0)
    /**
     * Built on first use, so no wrapper is made when it is never read.
     */
    private val splashAd by lazy { SplashAdWrapper(this.activity) }
    val interstitialCount by PreferenceDelegate("interstitialCount", 0)
    val feedCount by PreferenceDelegate("feedCount", 0)

    val rewardAd by lazy { RewardAdHolder() }
    val interstitialAd by lazy { InterstitialAdHolder() }
    val feedAd by lazy { AdContainer() }

    companion object {
        @Volatile
        private var instance: AdCounters? = null
    }


}
