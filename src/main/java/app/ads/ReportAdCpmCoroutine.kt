/*
 * Builds a CPM report from the ad manager's config, the app package and the device brand and
 * model, then suspends until the report flow completes, ignoring its values.
 */
package app.ads

import android.os.Build
import com.melsavan.adwrapper.AdManager
import com.melsavan.adwrapper.net.ReportAdCpmParams
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart

suspend fun reportCpm(sdkName: String, cpm: Int, totalCpm: Int, ad: AdContainer) {
    val adConfig = AdManager.instance.adConfig
    val oaid = adConfig.oaid
    // An unset application gives an empty package name.
    val packageName = AdManager.instance.application?.packageName ?: ""
    val channelCode = adConfig.channel

    val reportAdCpmParams = ReportAdCpmParams(
        channelCode,
        packageName,
        oaid,
        Build.BRAND,
        Build.MODEL,
        sdkName,
        4,
        cpm,
        totalCpm
    )
    ad.adReportRepository.reportAdCpm(reportAdCpmParams).onStart {

    }.collect {

    }
}
