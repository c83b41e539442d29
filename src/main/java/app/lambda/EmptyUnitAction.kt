/*
 * Function object whose invocation does nothing and returns Unit.
 */
package app.lambda

/**
 * No-op.
 */
internal object EmptyUnitAction : () -> Unit {
    override fun invoke() { }
}
