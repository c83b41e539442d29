/*
 * Callback with no parameters that does nothing when invoked and returns Unit.
 */
package app.exercise.search

object SilentAction : () -> Unit {
  override fun invoke(): Unit = Unit
}
