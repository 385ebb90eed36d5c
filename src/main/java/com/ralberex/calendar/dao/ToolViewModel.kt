package com.ralberex.calendar.dao

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import com.ralberex.calendar.application.AppApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class ToolViewModel : ViewModel(){

    /**
     * All three DAO properties share one database named "tool_db". Whichever is read first builds
     * it, and the rest reuse ToolDataBase.instance.
     */
    val reocrdDao by lazy {
        if (ToolDataBase.instance == null) {
            synchronized(ToolDataBase::class) {
                // Checked again under the lock, so two threads that both saw null do not build two
                // databases.
                if (ToolDataBase.instance == null) {
                    ToolDataBase.instance = Room.databaseBuilder(
                        AppApplication.getInstance(),
                        ToolDataBase::class.java,
                        "tool_db"
                    ).build()
                }
            }
        }
        ToolDataBase.instance!!.getBirthdayDao()
    }
    val toolDao by lazy {
        if (ToolDataBase.instance == null) {
            synchronized(ToolDataBase::class) {
                if (ToolDataBase.instance == null) {
                    ToolDataBase.instance = Room.databaseBuilder(
                        AppApplication.getInstance(),
                        ToolDataBase::class.java,
                        "tool_db"
                    ).build()
                }
            }
        }
        ToolDataBase.instance!!.getBookDao()
    }
    val todoRepository by lazy {
        if (ToolDataBase.instance == null) {
            synchronized(ToolDataBase::class) {
                if (ToolDataBase.instance == null) {
                    ToolDataBase.instance = Room.databaseBuilder(
                        AppApplication.getInstance(),
                        ToolDataBase::class.java,
                        "tool_db"
                    ).build()
                }
            }
        }
        ToolDataBase.instance!!.getTodoDao()
    }
    val pendingLiveData by lazy { MutableLiveData<List<ToolEntity>>() }
    val doneLiveData by lazy { MutableLiveData<List<ToolEntity>>() }
    val todoListLiveData by lazy { MutableLiveData<List<ToolEntity>>() }
    val completedListLiveData by lazy { MutableLiveData<List<ToolEntity>>() }
    val loadingLiveData by lazy { MutableLiveData<Boolean>() }

    fun loadToolTodoList(complete: Boolean) {
        // flowOn moves only the upstream query to IO. Collection stays in viewModelScope, so
        // LiveData.value is set on the main thread. Each call starts another collector that lasts
        // until the ViewModel is cleared.
        viewModelScope.launch {
            todoRepository.loadByComplete(complete)
                .flowOn(Dispatchers.IO)
                .collect{
                    if (complete) completedListLiveData.value = it
                    else todoListLiveData.value = it
                }
        }
    }
}
