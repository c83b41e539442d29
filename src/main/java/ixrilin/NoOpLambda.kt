/*
 * Callback with no arguments whose invoke does nothing at all.
 */
package ixrilin

object NoOpLambda : () -> Unit {
    override fun invoke() {}
}
