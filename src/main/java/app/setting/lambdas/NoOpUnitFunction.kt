/*
 * Function object whose invocation does nothing and returns Unit, usable wherever a no-argument
 * callback is required.
 */
package app.setting.lambdas

object NoOpUnitFunction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
