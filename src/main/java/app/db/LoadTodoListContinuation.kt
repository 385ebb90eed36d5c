package app.db

import com.ralberex.calendar.dao.ToolViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

 /**
  * Suspends until the caller is cancelled, because the table flow keeps emitting.
  */
 suspend fun loadTodoList(model: ToolViewModel) {
    val todoRepository: TodoDao = model.todoDao.value
    // The query runs on IO, and a newer list cancels a pending assignment.
    todoRepository.loadAll().flowOn(Dispatchers.IO).collectLatest { value ->
      model.allTodoListLiveData.value = value
    }
 }
