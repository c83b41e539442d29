/*
 * Third no-op no-argument callback; invoking it simply returns Unit.
 */
package coach

object EmptyUnitAction3 : () -> Unit {
    override fun invoke() = Unit
}
