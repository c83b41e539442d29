/*
 * Second no-op no-argument callback; invoking it has no effect at all.
 */
package coach

object EmptyUnitAction2 : () -> Unit {
    override fun invoke() = Unit
}
