/*
 * Same pattern for books: loadAll runs upstream on IO, and each emitted list replaces
 * bookListLiveData's value on the caller's thread.
 */
package app.db

import com.ralberex.calendar.dao.ToolViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

 suspend fun loadBookList(model: ToolViewModel) {
    val bookRepository: BookDao = model.bookDao.value
    bookRepository.loadAll().flowOn(Dispatchers.IO).collectLatest { value ->
      model.bookListLiveData.value = value
    }
 }
