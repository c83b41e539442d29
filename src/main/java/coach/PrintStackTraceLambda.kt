/*
 * A one-argument function that prints the given throwable's stack trace, shared through INSTANCE.
 */
package coach

class PrintStackTraceLambda : Function1<Throwable,Unit> {

    companion object {
        val INSTANCE = PrintStackTraceLambda()
    }

    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
