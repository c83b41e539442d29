/*
 * Callback that accepts a Long and ignores it, doing nothing.
 */
package coach

object LongNoOpCallbackAlt : (Long) -> Unit {
    override fun invoke(value: Long) {
    }
}
