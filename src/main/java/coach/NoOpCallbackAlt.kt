/*
 * Callback with no arguments whose invoke does nothing at all.
 */
package coach

object NoOpCallbackAlt : () -> Unit {
    override fun invoke() {
    }
}
