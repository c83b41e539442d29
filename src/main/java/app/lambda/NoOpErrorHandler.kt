/*
 * Throwable handler that swallows the error without logging or rethrowing.
 */
package app.lambda

/**
 * No-op.
 */
internal object NoOpErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
    }
}
