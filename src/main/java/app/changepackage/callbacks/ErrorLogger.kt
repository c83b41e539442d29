/*
 * Error callback that only prints the throwable's stack trace.
 */
package app.changepackage.callbacks

object ErrorLogger:(Throwable) -> Unit {
	override fun invoke(th: Throwable) {
		th.printStackTrace()
	}
}
