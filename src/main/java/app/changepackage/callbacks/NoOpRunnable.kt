/*
 * Zero-argument callback that does nothing, for slots needing no action.
 */
package app.changepackage.callbacks

object NoOpRunnable : () -> Unit {
	override fun invoke() {}
}
