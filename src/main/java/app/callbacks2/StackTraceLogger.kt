/*
 * A singleton error callback that prints the stack trace of any Throwable passed to it to standard
 * error.
 */
package app.callbacks2

object StackTraceLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
    }
}
