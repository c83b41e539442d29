package splash.callbacks

object NoOpAction5 : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
