/*
 * Callback with no parameters that performs no work and simply returns Unit.
 */
package app.exercise.search

object QuietAction : () -> Unit {
  override fun invoke(): Unit = Unit
}
