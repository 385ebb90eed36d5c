/*
 * Sends a launch report with the channel, package, version, device and oaid, then uses the reply
 * to decide how ad setup continues. invoke prepares LaunchHelper and collects the report flow. A
 * Success reply can reset the manager's isDebug before handleResult runs, while an Error reply
 * leaves it unchanged.
 */
package app.elnoto

import android.content.Context
import com.melsavan.adwrapper.AdManager
import com.melsavan.adwrapper.net.LaunchAppParams
import kotlinx.coroutines.flow.collect
import launch.LaunchHelper
import app.log.AdLog
import response.AdResponse

internal class LaunchReportContinuation(
    private val context: Context,
    private val elnotoInit: AdManager,
    private val oaid: String,
    private val isDebug: Boolean,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit,
    private val onResult: ((AdManager) -> Unit)?,
) {
    suspend operator fun invoke() {
        LaunchHelper.instance.prepare()
        // The version comes from the manager's packageName, while the reported package is
        // context.packageName.
        val versionName =
            context.packageManager.getPackageInfo(elnotoInit.packageName, 0).versionName
        val adConfig = elnotoInit.adConfig
        val params = LaunchAppParams(
            adConfig.channel,
            context.packageName,
            versionName,
            android.os.Build.BRAND,
            android.os.Build.MODEL,
            android.os.Build.VERSION.RELEASE,
            oaid
        )
        val adResponseFlow = elnotoInit.adClient.launchAppReport(params)
        adResponseFlow.collect { result ->
            when (result) {
                is AdResponse.Success -> {
                    (result.response.data)?.let { launchAppResult ->
                        AdLog.log("=======adLog${launchAppResult}")
                        // The server's isMonitor sets the flag: "1" gives true, and any other
                        // value, including null, gives false.
                        elnotoInit.isDebug = launchAppResult.isMonitor == "1"
                        AdLog.log("=============adLog" + elnotoInit.isDebug)
                    }
                    // Runs once, on the final result; Loading starts nothing.
                    handleResult(elnotoInit, onResult, onSuccess, onFailure)
                }
                is AdResponse.Loading -> {
                }
                is AdResponse.Error -> {
                    // The manager's isDebug keeps whatever value it had before the report.
                    handleResult(elnotoInit, onResult, onSuccess, onFailure)
                }
            }
        }
    }

    private fun handleResult(
        elnotoInit: AdManager,
        onResult: ((AdManager) -> Unit)?,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        // The constructor's isDebug is checked first. When false, onSuccess runs no matter what
        // the server said. When true and the manager flag is true, initAdSdk gets the callbacks.
        // When true and the manager flag is false, only onResult runs, so a null onResult leaves
        // no callback called.
        if (isDebug) {
            if (elnotoInit.isDebug) {
                elnotoInit.initAdSdk(context, onSuccess, onFailure)
            } else {
                onResult?.invoke(elnotoInit)
            }
        } else {
            onSuccess()
        }
    }
}
