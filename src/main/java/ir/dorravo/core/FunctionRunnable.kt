/*
 * Wraps a Kotlin lambda as a Runnable that calls the lambda each time run() is invoked.
 */
package ir.dorravo.core

internal class FunctionRunnable(private val action: () -> Unit) : Runnable {
  override fun run() {
    action.invoke()
  }
}
