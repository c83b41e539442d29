package splash.callbacks

object NoOpAction6 : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
