package splash.callbacks

object NoOpAction2 : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
