/*
 * A zero-argument callback whose invocation does nothing and returns Unit.
 */
package app.shoppinglist

class NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
