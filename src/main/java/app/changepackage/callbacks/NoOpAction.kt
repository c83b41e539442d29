package app.changepackage.callbacks

/**
 * Shared zero-argument action that does nothing when invoked.
 */
object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
