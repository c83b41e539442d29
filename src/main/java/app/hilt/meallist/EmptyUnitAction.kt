package app.hilt.meallist

/**
 * A singleton callback that does nothing, for places that need a () -> Unit.
 */
object EmptyUnitAction : () -> Unit {
    override fun invoke() {}
}
