package app.time

/**
 * Holds a function that returns the current time in milliseconds.
 */
object TimeSource {
  /**
   * Makes this a static field, so Java reads it without a getter.
   */
  @JvmField
  val currentTimeMillisFunction: () -> Long = CurrentTimeMillisFunction

  object CurrentTimeMillisFunction : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
  }
}
