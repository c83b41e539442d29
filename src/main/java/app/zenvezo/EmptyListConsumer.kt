/*
 * Accepts any list and ignores it: a singleton no-op list callback.
 */
package app.zenvezo

object EmptyListConsumer : (List<*>) -> Unit {
    override fun invoke(p1: List<*>) {
    }
}
