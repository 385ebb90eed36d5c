package support

/**
 * The state markers of a waiting continuation: nothing stored yet, resumed, done.
 */
object ContinuationState {
    val EMPTY = Any()
    val RESUMED = Any()
    val DONE = Any()
}
