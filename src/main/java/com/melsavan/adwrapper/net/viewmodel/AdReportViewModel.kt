/*
 * A ViewModel that keeps an AdReportRepository, which is created only the first time the property
 * is accessed.
 */
package com.melsavan.adwrapper.net.viewmodel

import androidx.lifecycle.ViewModel
import app.ad.report.AdReportRepository

class AdReportViewModel : ViewModel() {

    private val adReportRepository by lazy {
        AdReportRepository()
    }
}
