/*
 * Callback with no parameters that does nothing; invoking it just returns Unit.
 */
package app.exercise.search

object NoOpAction : () -> Unit {
  override fun invoke(): Unit = Unit
}
