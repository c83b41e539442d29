/*
 * Callback with no parameters whose call has no effect and yields Unit.
 */
package app.exercise.search

object SilentAltAction : () -> Unit {
  override fun invoke(): Unit = Unit
}
