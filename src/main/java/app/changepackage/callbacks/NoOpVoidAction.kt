package app.changepackage.callbacks

/**
 * Shared no-argument action with an empty body, returning Unit.
 */
object NoOpVoidAction : () -> Unit {
    override fun invoke() = Unit
}
