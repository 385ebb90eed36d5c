/*
 * Pipes the birthday DAO's loadAll flow, run upstream on Dispatchers.IO, into
 * birthdayListLiveData; setting value requires calling from the main thread.
 */
package app.db

import com.ralberex.calendar.dao.ToolViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

 suspend fun loadBirthdayList(model: ToolViewModel) {
    val birthdayRepository: BirthdayDao = model.birthdayDao.value
    birthdayRepository.loadAll().flowOn(Dispatchers.IO).collectLatest { value ->
      model.birthdayListLiveData.value = value
    }
 }
