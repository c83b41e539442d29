/*
 * Zero-argument callback that does nothing, for places requiring a handler.
 */
package foodlog.quickadd

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
