package app.changepackage.callbacks

/**
 * Shared zero-argument function object whose invoke only returns Unit.
 */
object NoOpCallback2 : () -> Unit {
    override fun invoke() = Unit
}
