package splash.callbacks

/**
 * Zero-arg callback that does nothing; used for the subscription request.
 */
object NoOpZeroArgCallbackFive : () -> Unit {

    /**
     * Completion of the subscription request in step 2 needs no action.
     */
    override fun invoke() {}
}
