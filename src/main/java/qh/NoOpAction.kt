/*
 * Zero-argument callback that does nothing, for places requiring a handler.
 */
package qh

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
