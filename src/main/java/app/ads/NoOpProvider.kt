/*
 * A module-visible no-argument function object whose invoke does nothing.
 */
package app.ads

internal object NoOpProvider : () -> Unit {
    override fun invoke() {

    }
}
