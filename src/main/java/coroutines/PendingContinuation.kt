package coroutines

/**
 * The state of a continuation while its resumption is being prepared; others wait on it.
 */
class PendingContinuation
