/*
 * A single shared zero-argument function that does nothing when invoked.
 */
package app.fragment

object NoOpLambda : () -> Unit {
    override fun invoke() {}
}
