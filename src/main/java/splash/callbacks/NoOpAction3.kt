package splash.callbacks

object NoOpAction3 : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
