package splash.callbacks

/**
 * Zero-arg callback that does nothing.
 */
object NoOpZeroArgCallbackThree : () -> Unit {

    /**
     * Empty body, kept as an object distinct from the other no-op callbacks.
     */
    override fun invoke() {}
}
