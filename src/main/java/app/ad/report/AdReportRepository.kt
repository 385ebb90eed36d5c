/*
 * Sends ad report requests through the Retrofit report service and returns each as a cold Flow of
 * AdResponse: Success when the body's code is 200, otherwise Error, with thrown failures also
 * turned into Error. postAdReport builds CPM parameters from the AdManager singleton and the
 * device's build fields, then collects the CPM flow to completion.
 */
package app.ad.report

import android.os.Build
import api.ReportApi
import com.melsavan.adwrapper.AdManager
import com.melsavan.adwrapper.net.AdBaseResponse
import com.melsavan.adwrapper.net.LaunchAppParams
import com.melsavan.adwrapper.net.LaunchAppResult
import com.melsavan.adwrapper.net.ReportAdCpmParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.log.AdLog
import response.AdResponse
import network.ApiClient

class AdReportRepository {

    /**
     * Built on first access, which happens inside a collected flow, so Retrofit creation runs on
     * the IO dispatcher and not at construction.
     */
    private val reportService by lazy { ApiClient.retrofit().create(ReportApi::class.java) }

    // 上报App唤起
    fun launchAppReport(params: LaunchAppParams): Flow<AdResponse<AdBaseResponse<LaunchAppResult>>> {
        // Logs when the flow is created, not when it runs; no request is sent until something
        // collects it.
        AdLog.log("=======adLogLaunchReport:${params}")
        return flow {
            try {
                val bean = reportService.launchAppReport(params)
                // Any other code becomes an Error carrying the body's msg, for example code 500
                // with its message text.
                if (bean.code == 200) {
                    emit(AdResponse.Success(bean))
                } else {
                    emit(AdResponse.Error(java.lang.Exception(bean.msg)))
                }


            } catch (e: java.lang.Exception) {
                emit(AdResponse.Error(e))
            }
        }.catch { e ->
            emit(AdResponse.Error(Exception(e.message)))
        }.flowOn(kotlinx.coroutines.Dispatchers.IO)
    }


    // 广告CPM上报
    fun reportAdCpm(params: ReportAdCpmParams?): kotlinx.coroutines.flow.Flow<AdResponse<AdBaseResponse<Any>>> {
        AdLog.log("=======adLogCpmReport:${params}")
        return flow {
            try {
                val bean = reportService.reportAdCpm(params)

                if (bean.code == 200) {
                    emit(AdResponse.Success(bean))
                } else {
                    emit(AdResponse.Error(java.lang.Exception(bean.msg)))
                }


            } catch (e: java.lang.Exception) {
                emit(AdResponse.Error(e))
            }
        }.catch { e ->
            emit(AdResponse.Error(Exception(e.message)))
        }.flowOn(kotlinx.coroutines.Dispatchers.IO)
    }

    /**
     * Reports a shown splash ad's eCPM through reportAdCpm, with the channel, package, oaid and
     * device (ad type 4, as for the other kinds), and waits until it is sent.
     */
    suspend fun postAdReport(sdkName: String, cpm: Int, totalCpm: Int) {
        val adManager = AdManager.instance
        val params = ReportAdCpmParams(
            adManager.adConfig.channel,
            adManager.application?.packageName ?: "",
            adManager.adConfig.oaid,
            Build.BRAND,
            Build.MODEL,
            sdkName,
            4,
            cpm,
            totalCpm
        )
        // The empty collector drops the response; collecting is what sends the request, and this
        // suspends until the IO work ends.
        reportAdCpm(params).collect { }
    }

}
