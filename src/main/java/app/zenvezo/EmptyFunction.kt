/*
 * Shared empty no-argument function; invoking it has no effect.
 */
package app.zenvezo

object EmptyFunction : ()->Unit {
    override fun invoke() {
    }
}
