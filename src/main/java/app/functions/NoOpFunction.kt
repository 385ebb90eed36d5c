/*
 * A singleton function that takes nothing and returns Unit; invoking it does nothing.
 */
package app.functions

object NoOpFunction : () -> Unit {
  override fun invoke() {
  }
}
