/*
 * Retrofit turns each suspend method into a POST that sends its argument as the request body to a
 * path relative to the client's base URL. The two ad calls are wrapped in AdBaseResponse and the
 * app calls in BaseResponse, so callers unwrap each kind differently.
 */
package api

import com.melsavan.adwrapper.net.AdBaseResponse
import com.melsavan.adwrapper.net.LaunchAppParams
import com.melsavan.adwrapper.net.LaunchAppResult
import com.melsavan.adwrapper.net.ReportAdCpmParams
import com.ralberex.calendar.bean.AppInitInfo
import com.ralberex.calendar.bean.ConfigInfo
import com.ralberex.calendar.bean.ConfigParams
import com.ralberex.calendar.bean.FeedBackParams
import com.ralberex.calendar.bean.InitParams
import com.ralberex.calendar.bean.LuckyDayInfo
import com.ralberex.calendar.http.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 服务端接口，全部为 JSON POST。
 */
interface ReportApi {
    @POST("api/launch/report")
    suspend fun launchAppReport(@Body params: LaunchAppParams): AdBaseResponse<LaunchAppResult>

    @POST("api/ad/cpm")
    suspend fun reportAdCpm(@Body params: ReportAdCpmParams?): AdBaseResponse<Any>

    @POST("api/app/init")
    suspend fun getAppInitInfo(@Body params: InitParams): BaseResponse<AppInitInfo>

    @POST("api/app/config")
    suspend fun getConfigInfo(@Body params: ConfigParams): BaseResponse<ConfigInfo>

    @POST("api/calendar/lucky-days")
    suspend fun luckyDayList(@Body params: Map<String, @JvmSuppressWildcards Any>): BaseResponse<List<LuckyDayInfo>>

    @POST("api/feedback")
    suspend fun submitFeedBack(@Body params: FeedBackParams): BaseResponse<Any?>
}
