/*
 * Wraps each report endpoint in a cold Flow that emits one ResponseState and then completes.
 * Success means the body's code was 200. Error carries either the body's msg or the exception that
 * was thrown. All four methods share one lazily built service, and no request is sent until the
 * flow is collected.
 */
package report.repository

import api.ReportApi
import com.ralberex.calendar.bean.AppInitInfo
import com.ralberex.calendar.bean.ConfigInfo
import com.ralberex.calendar.bean.ConfigParams
import com.ralberex.calendar.bean.FeedBackParams
import com.ralberex.calendar.bean.InitParams
import com.ralberex.calendar.bean.LuckyDayInfo
import com.ralberex.calendar.http.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import network.ApiClient
import state.ResponseState
import java.util.HashMap

class ReportRepository {

    /**
     * The service is built from ApiClient's Retrofit instance on first use by any method, and
     * later calls reuse it.
     */
    private val reportService by lazy {
        ApiClient.retrofit().create(ReportApi::class.java)
    }

    fun getAppInitInfo(params: InitParams): Flow<ResponseState<BaseResponse<AppInitInfo>>> = flow {
        try {
            val response: BaseResponse<AppInitInfo> = reportService.getAppInitInfo(params)
            // The check uses the code field in the body, not the HTTP status. A body with code 500
            // and msg "x" gives Error(Exception("x")).
            if (response.code == 200) {
                emit(ResponseState.Success(response))
            } else {
                emit(ResponseState.Error(Exception(response.msg)))
            }
        }catch (e: Exception){
            // Failures thrown by the suspend call, such as network or parsing errors, reach the
            // collector as Error with the original exception.
            emit(ResponseState.Error(e))
        }

    }.catch { e ->
        emit(ResponseState.Error(Exception(e.message)))
    }

    fun getConfigInfo(params: ConfigParams): Flow<ResponseState<BaseResponse<ConfigInfo>>> = flow {
        try {
            val response: BaseResponse<ConfigInfo> = reportService.getConfigInfo(params)
            if (response.code == 200) {
                emit(ResponseState.Success(response))
            } else {
                emit(ResponseState.Error(Exception(response.msg)))
            }
        }catch (e: Exception){
            emit(ResponseState.Error(e))
        }

    }.catch { e ->
        emit(ResponseState.Error(Exception(e.message)))
    }

    /**
     * The map is passed to the endpoint unchanged, and no keys are checked here.
     */
    fun luckyDayList(map:HashMap<String,Any>): Flow<ResponseState<BaseResponse<List<LuckyDayInfo>>>> = flow {
        try {
            val response: BaseResponse<List<LuckyDayInfo>> = reportService.luckyDayList(map)
            if (response.code == 200) {
                emit(ResponseState.Success(response))
            } else {
                emit(ResponseState.Error(Exception(response.msg)))
            }
        }catch (e: Exception){
            emit(ResponseState.Error(e))
        }

    }.catch { e ->
        emit(ResponseState.Error(Exception(e.message)))
    }

    /**
     * The payload type is Any?, so Success wraps whatever the body returns, including null.
     */
    fun submitFeedBack(params: FeedBackParams): Flow<ResponseState<BaseResponse<Any?>>> = flow {
        try {
            val response: BaseResponse<Any?> = reportService.submitFeedBack(params)
            if (response.code == 200) {
                emit(ResponseState.Success(response))
            } else {
                emit(ResponseState.Error(Exception(response.msg)))
            }
        }catch (e: Exception){
            emit(ResponseState.Error(e))
        }

    }.catch { e ->
        emit(ResponseState.Error(Exception(e.message)))
    }
}
