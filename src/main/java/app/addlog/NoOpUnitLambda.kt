package app.addlog

/**
 * Lambda for no operation with Unit return
 */
object NoOpUnitLambda : Function0<Unit> {
    /**
     * Fills a Function0 callback slot that needs no action; it only returns Unit.
     */
    override fun invoke() {
        // No operation
    }
}
