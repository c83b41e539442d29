/*
 * A reusable do-nothing no-argument function object for optional callbacks.
 */
package app.zenvezo

object EmptyTask : ()->Unit {
    override fun invoke() {
    }
}
