/*
 * Callback with no parameters and no effect; calling it only returns Unit.
 */
package app.exercise.search

object NoOpAltAction : () -> Unit {
  override fun invoke(): Unit = Unit
}
