/*
 * Shared singleton zero-argument function whose invoke does nothing at all.
 */
package obnolia.callbacks

object NoOpAction : Function0<Unit> {
    override fun invoke() {
        // NO OP
    }
}
