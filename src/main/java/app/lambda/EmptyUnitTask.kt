/*
 * Singleton Unit-returning function with an empty body, serving as a do-nothing callback.
 */
package app.lambda

/**
 * No-op.
 */
internal object EmptyUnitTask : () -> Unit {
    override fun invoke() {}
}
