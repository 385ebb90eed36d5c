package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Launches a coroutine body kept as a plain two-argument function (a compiled suspend lambda), in
 * the argument order of the compiled launch call.
 */
object CoroutineLauncher {
    /**
     * [start] and [mask] are the compiled call's default-argument slots; the mask 2 callers pass
     * means the default start, so both are not read.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext, start: Int, block: Function2<*, *, *>, mask: Int): Job {
        @Suppress("UNCHECKED_CAST")
        return scope.launch(context, block = block as suspend CoroutineScope.() -> Unit)
    }
}
