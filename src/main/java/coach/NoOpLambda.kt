/*
 * A no-argument function that does nothing; INSTANCE is a shared instance.
 */
package coach

class NoOpLambda : Function0<Unit> {

    companion object {
        val INSTANCE = NoOpLambda()
    }

    override fun invoke() {
    }
}
