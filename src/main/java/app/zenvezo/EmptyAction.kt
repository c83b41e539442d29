/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.zenvezo

object EmptyAction : ()->Unit {
    override fun invoke() {
    }
}
