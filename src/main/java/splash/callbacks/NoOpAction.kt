package splash.callbacks

object NoOpAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
