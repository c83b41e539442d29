package app.addlog

/**
 * No-op lambda
 */
object NoOpActionLambda : Function0<Unit> {
    /**
     * Fills a Function0 callback slot that needs no action; it only returns Unit.
     */
    override fun invoke() {
        // No operation
    }
}
