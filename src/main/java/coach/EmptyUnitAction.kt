/*
 * Shared no-op callback for places that need a no-argument function.
 */
package coach

object EmptyUnitAction : () -> Unit {
    override fun invoke() = Unit
}
