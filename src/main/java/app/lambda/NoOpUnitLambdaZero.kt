package app.lambda

/**
 * A no-op Function0<Unit> that does nothing.
 */
object NoOpUnitLambdaZero : () -> Unit {
    /**
     * This is a singleton, so every user shares one instance, and invoke has no effect.
     */
    override fun invoke() {
        // no-op, intentionally empty
    }
}
