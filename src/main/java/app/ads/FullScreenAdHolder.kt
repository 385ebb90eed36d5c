/*
 * Holds the current full-screen video ad and a lazily created report repository for its eCPM
 * reports.
 */
package app.ads

import app.ad.report.AdReportRepository
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

class FullScreenAdHolder {
    val adReportRepository by lazy { AdReportRepository() }
    @JvmField var fullScreenAd: TTFullScreenVideoAd? = null
}
