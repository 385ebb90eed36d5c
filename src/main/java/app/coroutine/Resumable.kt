package app.coroutine

import kotlin.coroutines.CoroutineContext

/**
 * A waiter that a token can resume once, or that can be cancelled.
 */
interface Resumable {
    val context: CoroutineContext?

    fun tryResume(token: Any, idempotent: Any?): Boolean

    fun cancel(cause: Throwable?)
}
