package splash.callbacks

object NoOpAction4 : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
