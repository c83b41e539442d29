package calorie.lambdas

/**
 * Action that does nothing.
 */
internal object NoOpZeroArgAction2 : () -> Unit {
    /**
     * Does nothing, exactly like NoOpZeroArgAction and NoOpZeroArgAction3.
     */
    override fun invoke() {
    }
}
