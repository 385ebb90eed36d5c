package coroutines

/**
 * Runs when a waiting coroutine is cancelled; receives the cause (a Throwable or null).
 */
abstract class CancelHandler : (Any?) -> Unit
