package app.meal

/**
 * A no-op action that performs no operation when invoked.
 *
 * This implementation of [Function0] can be used as a default or placeholder action.
 */
object EmptyAction4 : Function0<Unit> {
    /**
     * Has no body, so calling it has no side effects at all.
     */
    override fun invoke() {}
}
