/*
 * Callback that accepts a Long and ignores it, doing nothing.
 */
package coach

object LongNoOpCallback : (Long) -> Unit {
    override fun invoke(value: Long) {}
}
