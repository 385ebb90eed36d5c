package dispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Dispatchers the app's background work runs on. */
object AppDispatchers {
    /** For blocking database calls. */
    @JvmStatic
    val background: CoroutineDispatcher = Dispatchers.IO
}
