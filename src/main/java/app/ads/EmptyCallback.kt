/*
 * A shared no-op function object, usable wherever a `() -> Unit` callback is required.
 */
package app.ads

internal object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
