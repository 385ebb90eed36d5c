package job

import android.os.Build
import app.elnoto.OnlyLaunchInitContinuation
import com.melsavan.adwrapper.AdManager
import com.melsavan.adwrapper.net.LaunchAppParams

/**
 * Hot-start work: sends the launch report again, report only (the ad SDK is already up).
 */
class SplashTask {
    suspend fun run() {
        val adManager = AdManager.instance
        val app = adManager.application ?: return
        val versionName = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        val params = LaunchAppParams(
            adManager.adConfig.channel, app.packageName, versionName,
            Build.BRAND, Build.MODEL, Build.VERSION.RELEASE, adManager.adConfig.oaid
        )
        OnlyLaunchInitContinuation(adManager, params)()
    }
}
