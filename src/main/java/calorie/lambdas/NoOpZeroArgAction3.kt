package calorie.lambdas

/**
 * Action that does nothing.
 */
internal object NoOpZeroArgAction3 : () -> Unit {
    /**
     * Does nothing; a zero-argument callback for cases needing no action.
     */
    override fun invoke() {
    }

}
