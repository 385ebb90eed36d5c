/*
 * Holds an optional ad view group and a lazily made report repository.
 */
package app.ads

import android.view.ViewGroup
import app.ad.report.AdReportRepository

class AdContainer {
    var viewGroup: ViewGroup? = null
    val adReportRepository by lazy { AdReportRepository() }
}
