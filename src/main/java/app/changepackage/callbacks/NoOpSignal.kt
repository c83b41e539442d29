package app.changepackage.callbacks

/**
 * Singleton signal that does nothing when invoked, returning Unit.
 */
object NoOpSignal : () -> Unit {
    override fun invoke() = Unit
}
