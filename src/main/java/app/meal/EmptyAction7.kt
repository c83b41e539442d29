package app.meal

/**
 * A no-op implementation of a lambda function that performs no action and does not return a value.
 */
object EmptyAction7 : Function0<Unit> {
    /**
     * Empty body; calling it has no effect on any state.
     */
    override fun invoke() {}
}
