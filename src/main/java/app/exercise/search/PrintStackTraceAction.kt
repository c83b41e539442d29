/*
 * Error callback that prints the received throwable's stack trace to standard error.
 */
package app.exercise.search

object PrintStackTraceAction : (Throwable) -> Unit {
  override fun invoke(error: Throwable): Unit = error.printStackTrace()
}
