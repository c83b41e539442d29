/*
 * A singleton no-argument function that does nothing when invoked.
 */
package lorrenor.callbacks

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
