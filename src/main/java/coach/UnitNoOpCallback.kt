/*
 * Callback with no arguments whose invoke does nothing at all.
 */
package coach

object UnitNoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
