/*
 * Accepts a Throwable and ignores it: a singleton no-op error callback.
 */
package app.zenvezo

object EmptyErrorConsumer :(Throwable)->Unit {
    override fun invoke(p1: Throwable) {
    }
}
