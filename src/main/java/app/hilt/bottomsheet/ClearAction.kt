/*
 * A no-argument function object whose invocation does nothing.
 */
package app.hilt.bottomsheet

object ClearAction : () -> Unit {

    override fun invoke() {
    }
}
