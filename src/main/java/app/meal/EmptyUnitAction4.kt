package app.meal

/**
 * An empty unit action that can be invoked to perform no operation.
 *
 * This object implements the Function0 interface, representing an action that takes no arguments
 * and returns no result.
 */
object EmptyUnitAction4 : Function0<Unit> {
    /**
     * Does nothing; invoking it leaves every state untouched.
     */
    override fun invoke() {}
}
