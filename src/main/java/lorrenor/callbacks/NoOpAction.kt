/*
 * Singleton no-argument function whose invocation has no effect.
 */
package lorrenor.callbacks

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
