package app.meal

/**
 * An action that performs no operation when invoked.
 *
 * This object implements [Function0] with a no-op [invoke] method.
 */
object EmptyAction3 : Function0<Unit> {
    /**
     * Invoking this has no effect. It is usable as a placeholder callback.
     */
    override fun invoke() {}
}
