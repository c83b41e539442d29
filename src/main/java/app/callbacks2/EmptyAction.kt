/*
 * A stateless no-argument callback that does nothing when invoked, for use wherever a () -> Unit
 * is required.
 */
package app.callbacks2

object EmptyAction : () -> Unit {
    override fun invoke() {

    }
}
