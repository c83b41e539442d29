package calorie.lambdas

/**
 * Action that does nothing.
 */
internal object NoOpZeroArgAction : () -> Unit {
    /**
     * Does nothing; fits any slot that requires a zero-argument callback.
     */
    override fun invoke() {
    }
}
