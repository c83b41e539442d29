package app.meal

/**
 * Prints the stack trace of a Throwable when invoked.
 */
object PrintErrorAction : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // Only prints the trace. The error is not rethrown or reported elsewhere.
        throwable.printStackTrace()
    }
}
