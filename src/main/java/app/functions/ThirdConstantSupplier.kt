package app.functions

/**
 * A shared no-op; calling it does nothing and returns Unit.
 */
object ThirdConstantSupplier : () -> Unit {
  override fun invoke() {
  }
}
