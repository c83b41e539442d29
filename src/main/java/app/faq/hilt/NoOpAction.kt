package app.faq.hilt

/**
 * Action that does nothing.
 */
object NoOpAction : () -> Unit {
    /**
     * Calling it has no effect, however many times it runs.
     */
    override fun invoke() { }
}
