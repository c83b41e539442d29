package app.meal

/**
 * A no-op action that performs no operation when invoked.
 *
 * This type implements [Function0], representing an action that takes no arguments and returns no result.
 */
object EmptyAction6 : Function0<Unit> {
    /**
     * Performs nothing; it is safe to invoke any number of times.
     */
    override fun invoke() {}
}
