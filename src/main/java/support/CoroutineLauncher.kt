package support

/**
 * The state markers of a waiting continuation: nothing stored yet, resumed, done.
 */
object CoroutineLauncher {
    val EMPTY = Any()
    val RESUMED = Any()
    val DONE = Any()
}
