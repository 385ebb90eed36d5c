package app.functions

/**
 * A shared no-op; calling it does nothing and returns Unit.
 */
object FirstConstantSupplier : () -> Unit {
  override fun invoke() {
  }
}
