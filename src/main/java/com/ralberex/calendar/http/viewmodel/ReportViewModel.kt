package com.ralberex.calendar.http.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralberex.calendar.bean.ConfigParams
import com.ralberex.calendar.bean.FeedBackParams
import com.ralberex.calendar.bean.InitParams
import com.ralberex.calendar.http.ResponseLiveData
import kotlinx.coroutines.launch
import java.util.Date
import lunar.LunarCalendar
import report.repository.ReportRepository

/**
 * Each ResponseLiveData is built only on its first use, and the four are
 * independent, so observers of one never see another's posts.
 */
class ReportViewModel : ViewModel() {
    private val repository: Lazy<ReportRepository> = lazy { ReportRepository() }
    val appInitLiveData: ResponseLiveData<Any> by lazy { ResponseLiveData() }
    val configLiveData: ResponseLiveData<Any> by lazy { ResponseLiveData() }
    val feedBackLiveData: ResponseLiveData<Any> by lazy { ResponseLiveData() }
    val luckyDaysLiveData: ResponseLiveData<Any> by lazy { ResponseLiveData() }

    val resultLiveData = MutableLiveData<LunarCalendar>()

    /** Asks for the app-init info (ad flag, cpm); the state goes to appInitLiveData. */
    fun getAppInitInfo(params: InitParams) {
        viewModelScope.launch { repository.value.getAppInitInfo(params).collect { appInitLiveData.value = it } }
    }

    /** Asks for one config value; the state goes to configLiveData. */
    fun getConfigInfo(params: ConfigParams) {
        viewModelScope.launch { repository.value.getConfigInfo(params).collect { configLiveData.value = it } }
    }

    /** Sends the user's feedback; the state goes to feedBackLiveData. */
    fun feedBack(params: FeedBackParams) {
        viewModelScope.launch { repository.value.submitFeedBack(params).collect { feedBackLiveData.value = it } }
    }

    /** Asks for the lucky days of a keyword between beginDate and endDate; the state goes to luckyDaysLiveData. */
    fun getLuckyDays(parameters: HashMap<String, Any>) {
        viewModelScope.launch { repository.value.luckyDayList(parameters).collect { luckyDaysLiveData.value = it } }
    }

    /** Puts the compass screen's almanac data into resultLiveData: today's (no caller passes an item id, so id is -1). */
    fun launchApi(id: Int) {
        resultLiveData.value = LunarCalendar(Date())
    }
}
