package app.meal

/**
 * An action that performs no operation.
 */
object EmptyAction2 : Function0<Unit> {
    /**
     * Does nothing when invoked; it holds no state and has no effects.
     */
    override fun invoke() {}
}
