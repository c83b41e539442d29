package app.meal

/**
 * An empty action that performs no operation when invoked.
 *
 * This object implements the Function0 interface with a no-op invoke method.
 */
object EmptyAction5 : Function0<Unit> {
    /**
     * Empty body; invoking it changes nothing and cannot throw from here.
     */
    override fun invoke() {}
}
