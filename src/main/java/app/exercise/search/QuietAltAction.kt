/*
 * Callback with no parameters whose invocation has no effect beyond returning Unit.
 */
package app.exercise.search

object QuietAltAction : () -> Unit {
  override fun invoke(): Unit = Unit
}
