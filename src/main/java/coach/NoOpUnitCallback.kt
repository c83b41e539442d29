/*
 * A single stateless () -> Unit whose invoke returns at once without side effects.
 */
package coach

public object NoOpUnitCallback : () -> Unit {
    override fun invoke() {
    }
}
