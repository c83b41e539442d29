/*
 * Error callback that prints the stack trace; instance is one shared, Java-visible object.
 */
package coach

class StackTracePrinter : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }

    companion object {
        @JvmField
        val instance = StackTracePrinter()
    }
}
