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
    val responseLiveDataOne: ResponseLiveData<Any> by lazy { ResponseLiveData() }
    val responseLiveDataTwo: ResponseLiveData<Any> by lazy { ResponseLiveData() }
    val responseLiveDataThree: ResponseLiveData<Any> by lazy { ResponseLiveData() }
    val responseLiveDataFour: ResponseLiveData<Any> by lazy { ResponseLiveData() }

    val resultLiveData = MutableLiveData<LunarCalendar>()

    /** Asks for the app-init info (ad flag, cpm); the state goes to responseLiveDataOne. */
    fun getAppInitInfo(params: InitParams) {
        viewModelScope.launch { repository.value.getAppInitInfo(params).collect { responseLiveDataOne.value = it } }
    }

    /** Asks for one config value; the state goes to responseLiveDataTwo. */
    fun getConfigInfo(params: ConfigParams) {
        viewModelScope.launch { repository.value.getConfigInfo(params).collect { responseLiveDataTwo.value = it } }
    }

    /** Sends the user's feedback; the state goes to responseLiveDataThree. */
    fun feedBack(params: FeedBackParams) {
        viewModelScope.launch { repository.value.submitFeedBack(params).collect { responseLiveDataThree.value = it } }
    }

    /** Asks for the lucky days of a keyword between beginDate and endDate; the state goes to responseLiveDataFour. */
    fun getLuckyDays(parameters: HashMap<String, Any>) {
        viewModelScope.launch { repository.value.luckyDayList(parameters).collect { responseLiveDataFour.value = it } }
    }

    /** Puts the compass screen's almanac data into resultLiveData: today's (no caller passes an item id, so id is -1). */
    fun launchApi(id: Int) {
        resultLiveData.value = LunarCalendar(Date())
    }
}
