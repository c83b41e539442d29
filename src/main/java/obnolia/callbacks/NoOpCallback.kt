/*
 * Singleton no-argument callback; invoking it has no side effect whatsoever.
 */
package obnolia.callbacks

object NoOpCallback : Function0<Unit> {
    override fun invoke() {
        //no op
    }
}
