/*
 * A function object that prints each given throwable's stack trace to standard error.
 */
package app.hilt.bottomsheet

object ErrorPrinter : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
