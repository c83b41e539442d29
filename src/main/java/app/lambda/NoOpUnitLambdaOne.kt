/*
 * A function with no arguments that does nothing when invoked.
 */
package app.lambda

object NoOpUnitLambdaOne : () -> Unit {
    override fun invoke() { /* no-op */
    }
}
