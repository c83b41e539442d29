/*
 * Callback that accepts a Throwable and ignores it, doing nothing.
 */
package coach

object ThrowableNoOpCallback : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {}
}
