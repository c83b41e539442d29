/*
 * Error callback that swallows any throwable it receives without reporting it.
 */
package app.exercise.search

object IgnoreErrorAction : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    // Quiet!
  }
}
