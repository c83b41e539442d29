/*
 * A callback that does nothing when invoked, for any no-argument callback slot.
 */
package shop.view.callbacks

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
