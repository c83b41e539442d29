/*
 * Callback with no arguments whose invoke does nothing at all.
 */
package ixrilin

object NoOpLambdaAlt : () -> Unit {
    override fun invoke() {}
}
