/*
 * Singleton no-argument callback whose invocation does nothing at all.
 */
package app.zenvezo

object EmptyRunnable :()->Unit {
    override fun invoke() {
    }
}
