package splash.callbacks

/**
 * Zero-arg callback that does nothing.
 */
object NoOpZeroArgCallbackFour : () -> Unit {

    /**
     * Empty body, so invoking it has no effect on the view model.
     */
    override fun invoke() {}
}
