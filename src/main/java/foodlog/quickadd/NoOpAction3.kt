/*
 * Zero-argument callback that does nothing, for places requiring a handler.
 */
package foodlog.quickadd

object NoOpAction3 : () -> Unit {
    override fun invoke() {}
}
