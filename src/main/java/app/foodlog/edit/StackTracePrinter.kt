package app.foodlog.edit

/**
 * An error-handler function value that only prints the throwable's stack trace.
 */
object StackTracePrinter : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
