package app.addlog

/**
 * Void no-op lambda
 */
object NoOpVoidLambda : Function0<Unit> {
    /**
     * Passed as a subscribe callback by AddActivityLogButtonListener, where that outcome does
     * nothing.
     */
    override fun invoke() {
        // No operation
    }
}
