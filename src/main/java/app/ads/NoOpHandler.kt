/*
 * A file-private no-argument function object that does nothing when invoked.
 */
package app.ads

private object NoOpHandler : () -> Unit {
    override fun invoke() {
    }
}
