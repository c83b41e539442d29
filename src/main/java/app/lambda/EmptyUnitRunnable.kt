/*
 * Shared no-argument function whose call does nothing and returns Unit.
 */
package app.lambda

/**
 * No-op.
 */
internal object EmptyUnitRunnable : () -> Unit {
    override fun invoke() {}
}
