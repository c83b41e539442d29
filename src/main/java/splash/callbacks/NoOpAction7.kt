package splash.callbacks

object NoOpAction7 : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
