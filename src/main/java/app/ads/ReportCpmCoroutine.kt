/*
 * Builds a splash-ad CPM report from the ad config, the app package name and the device brand and
 * model. It then sends the report through the wrapper's report object.
 */
package app.ads

import android.os.Build
import com.melsavan.adwrapper.AdManager
import com.melsavan.adwrapper.net.ReportAdCpmParams
import com.melsavan.adwrapper.wrapper.SplashAdWrapper
import kotlinx.coroutines.flow.onStart

suspend fun reportCpmCoroutine(
    sdkName: String,
    cpm: Int,
    totalCpm: Int,
    wrapper: SplashAdWrapper
) {
    val params = ReportAdCpmParams(
        channelCode = AdManager.instance.adConfig.channel,
        packageName = AdManager.instance.application?.packageName.orEmpty(),
        oaid = AdManager.instance.adConfig.oaid,
        deviceManufacturer = Build.BRAND,
        deviceModel = Build.MODEL,
        sdkName = sdkName,
        adType = 4, // 开屏固定为 4
        cpm = cpm,
        totalCpm = totalCpm
    )
    // The call takes effect when collect runs. The empty onStart and collect blocks drop every
    // emitted value, and the function suspends until the flow completes.
    wrapper.reportLazy.value
        .reportAdCpm(params)
        .onStart { }
        .collect {  }
}
