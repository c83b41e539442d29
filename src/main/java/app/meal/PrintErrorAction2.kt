/*
 * Error callback that prints the throwable's stack trace and does nothing else.
 */
package app.meal

object PrintErrorAction2 : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
