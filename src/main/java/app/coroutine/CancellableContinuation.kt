/*
 * Tracks a waiter in one volatile state field changed only by compare-and-set retry loops.
 * resumeState collects tokens into a list, cancel moves every state except DONE to RESUMED,
 * tryResume succeeds only when a token was added, and invoke forwards to cancel.
 */
package app.coroutine

import coroutines.CancelHandler
import coroutines.PendingContinuation
import coroutines.Waiter
import segment.Segment
import support.ContinuationState
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext

class CancellableContinuation<R> : CancelHandler(), Resumable, Waiter {

    override val context: CoroutineContext?
        get() = null

    companion object {
        val stateUpdater: AtomicReferenceFieldUpdater<CancellableContinuation<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(
                CancellableContinuation::class.java,
                Any::class.java,
                "state"
            )
    }

    inner class Cancelled()


    @Volatile
    private var state: Any? = ContinuationState.EMPTY

    override fun onSegmentRemoved(segment: Segment<*>, numberOfRemovedSlots: Int) {
    }

    override fun tryResume(token: Any, idempotent: Any?): Boolean =
        resumeState(token) == 1

    override fun cancel(cause: Throwable?) {
        while (true) {
            val cur = stateUpdater.get(this)
            if (cur === ContinuationState.DONE) return
            if (stateUpdater.compareAndSet(this, cur, ContinuationState.RESUMED)) return
        }
    }

    /**
     * Returns 1 when the token is recorded, 2 after cancel, 3 when DONE or Cancelled; a
     * PendingContinuation makes it spin until another thread changes the state.
     */
    fun resumeState(token: Any?): Int {
        while (true) { // lock-free loop
            val cur = stateUpdater.get(this)
            when (cur) {
                is PendingContinuation -> {} // must wait
                ContinuationState.DONE, is CancellableContinuation<*>.Cancelled -> return 3 // DONE
                ContinuationState.RESUMED -> return 2
                ContinuationState.EMPTY -> if (stateUpdater.compareAndSet(
                        this,
                        cur,
                        listOf(token)
                    )
                ) return 1 // RESUME OK
                is List<*> -> { // is list
                    // plus builds a new list, so tokens a then b give [a] then [a, b] without
                    // mutating a shared list.
                    if (stateUpdater.compareAndSet(this, cur, cur + token))
                        return 1 // RESUME OK
                }
                else -> throw (IllegalStateException(("Unexpected state: $cur")))
            }
        }
    }

    override fun invoke(cause: Any?) {
        cancel(cause as Throwable?)
    }
}
