package app.changepackage.callbacks

/**
 * Error handler that only prints each throwable's stack trace.
 */
object StackTracePrinter : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
