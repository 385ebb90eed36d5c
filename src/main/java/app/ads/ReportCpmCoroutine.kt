package app.ads

import android.os.Build
import com.melsavan.adwrapper.AdManager
import com.melsavan.adwrapper.net.ReportAdCpmParams
import com.melsavan.adwrapper.wrapper.SplashAdWrapper
import kotlinx.coroutines.flow.onStart

suspend fun reportCpmCoroutine(
    slotId: String,
    type: Int,
    price: Int,
    wrapper: SplashAdWrapper
) {
    val params = ReportAdCpmParams(
        channelCode = AdManager.instance.adConfig.channel,
        packageName = AdManager.instance.application?.packageName.orEmpty(),
        oaid = AdManager.instance.adConfig.oaid,
        deviceManufacturer = Build.BRAND,
        deviceModel = Build.MODEL,
        sdkName = slotId,
        adType = 4, // 开屏固定为 4
        cpm = type,
        totalCpm = price
    )
    // Nothing is sent until the flow is collected; the result is discarded, and an exception from
    // the flow reaches this function's caller.
    wrapper.reportLazy.value
        .reportAdCpm(params)
        .onStart { }
        .collect {  }
}
