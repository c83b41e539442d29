/*
 * Callback with no arguments whose invoke does nothing at all.
 */
package coach

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
