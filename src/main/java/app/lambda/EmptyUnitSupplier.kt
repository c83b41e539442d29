/*
 * Singleton no-argument function that ignores its call and returns Unit.
 */
package app.lambda

/**
 * No-op.
 */
internal object EmptyUnitSupplier : () -> Unit {
    override fun invoke() {}
}
