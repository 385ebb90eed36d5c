package com.ralberex.calendar.http.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralberex.calendar.http.ResponseLiveData
import lunar.LunarCalendar
import repository.ReportRepository

/**
 * Each ResponseLiveData is built only on the first read of its .value, and the four are
 * independent, so observers of one never see another's posts.
 */
class ReportViewModel : ViewModel() {
    private val repository: Lazy<ReportRepository> = lazy { ReportRepository() }
    val responseLiveDataOne: Lazy<ResponseLiveData<Any>> = lazy { ResponseLiveData() }
    val responseLiveDataTwo: Lazy<ResponseLiveData<Any>> = lazy { ResponseLiveData() }
    val responseLiveDataThree: Lazy<ResponseLiveData<Any>> = lazy { ResponseLiveData() }
    val responseLiveDataFour: Lazy<ResponseLiveData<Any>> = lazy { ResponseLiveData() }

    val resultLiveData = MutableLiveData<LunarCalendar>()

}
