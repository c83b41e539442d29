/*
 * A shared function object that does nothing, for callers needing a () -> Unit.
 */
package coach

public object NoOpUnitAction : () -> Unit {
    override fun invoke() {
    }
}
