/*
 * Sends one CPM report for a reward ad through the holder's repository, tagged with ad type 4.
 * Channel and oaid come from the AdManager config, and the package name is empty when no
 * application is set.
 */
package app.ads

import android.os.Build
import com.melsavan.adwrapper.AdManager
import com.melsavan.adwrapper.net.ReportAdCpmParams
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart

/**
 * Sends one shown ad's eCPM and the running total, with channel, package, oaid and device brand
 * and model.
 */
class RewardCpmReporter(
    private val sdkName: String,
    private val cpm: Int,
    private val totalCpm: Int,
    private val adHolder: RewardAdHolder,
) {

    suspend fun reportCpm() {
        val channel = AdManager.instance.adConfig.channel
        val packageName = AdManager.instance.application?.packageName ?: ""
        val oaid = AdManager.instance.adConfig.oaid
        // reportCpm suspends until the flow is collected to completion, and every emitted value is
        // discarded.
        adHolder.adReportRepository.reportAdCpm(
            ReportAdCpmParams(
                channel,
                packageName,
                oaid,
                Build.BRAND,
                Build.MODEL,
                sdkName,
                4,
                cpm,
                totalCpm
            )
        )
            .onStart {
            }
            .collect {
            }
    }
}
