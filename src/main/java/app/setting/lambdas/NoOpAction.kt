/*
 * Does nothing when invoked, giving an empty no-argument callback.
 */
package app.setting.lambdas

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
