/*
 * Singleton `() -> Unit` callback whose invoke does nothing.
 */
package app.grocery

object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
