/*
 * A file-private no-argument function whose invoke does nothing at all.
 */
package app.ads

private object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
