package splash.callbacks

/**
 * Zero-arg callback that does nothing.
 */
object NoOpZeroArgCallbackOne : () -> Unit {

    /**
     * Passed as the completion callback of the weight-log request in step 4.
     */
    override fun invoke() {}
}
