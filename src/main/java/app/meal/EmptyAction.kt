package app.meal

/**
 * An action that performs no operation when invoked.
 */
object EmptyAction : Function0<Unit> {
    /**
     * Does nothing. It can be passed wherever a Function0 callback is required.
     */
    override fun invoke() {}
}
