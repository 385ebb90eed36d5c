package app.functions

/**
 * A shared no-op; calling it does nothing and returns Unit.
 */
object FourthConstantSupplier : () -> Unit {
  override fun invoke() {
  }
}
