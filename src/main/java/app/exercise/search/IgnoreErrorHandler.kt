/*
 * Error callback that discards each throwable passed to it and does nothing.
 */
package app.exercise.search

object IgnoreErrorHandler : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    // Quiet!
  }
}
