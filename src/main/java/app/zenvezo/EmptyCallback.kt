/*
 * Singleton no-op callback for places that require a function value.
 */
package app.zenvezo

object EmptyCallback : ()->Unit {
    override fun invoke() {
    }
}
