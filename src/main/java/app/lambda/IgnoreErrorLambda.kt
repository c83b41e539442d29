package app.lambda

/**
 * Ignores the given Throwable.
 */
object IgnoreErrorLambda : (Throwable) -> Unit {
    /**
     * The Throwable is dropped without logging or rethrowing it.
     */
    override fun invoke(throwable: Throwable) {
        // no-op
    }
}
