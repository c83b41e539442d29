package splash.callbacks

/**
 * Zero-arg callback that does nothing.
 */
object NoOpZeroArgCallbackTwo : () -> Unit {

    /**
     * Empty body, so invoking it never changes any state.
     */
    override fun invoke() {}
}
