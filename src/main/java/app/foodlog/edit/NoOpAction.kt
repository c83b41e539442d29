package app.foodlog.edit

/**
 * A function value that does nothing, for callers needing a no-argument action.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
