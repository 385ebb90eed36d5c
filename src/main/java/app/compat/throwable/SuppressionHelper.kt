package app.compat.throwable

import java.lang.reflect.Method

/**
 * Adds a suppressed exception through a reflectively looked-up {@code Throwable.addSuppressed(Throwable)};
 * does nothing when that method is not available.
 */
open class SuppressionHelper {
  /**
   * Does nothing when the lookup found no method; exceptions from the reflective invoke reach the
   * caller.
   */
  open fun addSuppressed(cause: Throwable, exception: Throwable) {
    AddSuppressedHolder.addSuppressedMethod?.invoke(cause, exception)
  }

  object AddSuppressedHolder {
    /**
     * Resolved once, on first use; only an addSuppressed taking exactly one Throwable matches.
     */
    val addSuppressedMethod: Method? = run {
      val methods = Throwable::class.java.methods
      val candidate = methods.firstOrNull { it.name == "addSuppressed" &&
          it.parameterTypes.size == 1 && it.parameterTypes[0] == Throwable::class.java }
      methods.firstOrNull { it.name == "getSuppressed" }
      candidate
    }
  }
}
