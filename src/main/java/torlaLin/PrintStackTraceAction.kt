/*
 * Error callback that prints the throwable's stack trace.
 */
package torlaLin

internal object PrintStackTraceAction : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
