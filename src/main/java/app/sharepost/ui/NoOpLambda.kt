/*
 * A single shared function object that does nothing and returns Unit.
 */
package app.sharepost.ui

object NoOpLambda : () -> Unit {
    override fun invoke() = Unit
}
