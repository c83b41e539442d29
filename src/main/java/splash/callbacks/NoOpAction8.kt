package splash.callbacks

object NoOpAction8 : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
