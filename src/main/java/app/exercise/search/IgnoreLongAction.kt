/*
 * Callback taking a Long value that ignores it and returns at once.
 */
package app.exercise.search

object IgnoreLongAction : (Long) -> Unit {
  override fun invoke(value: Long) {
    // Quiet!
  }
}
