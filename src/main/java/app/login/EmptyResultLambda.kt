package app.login

/**
 * The third callback passed to execute; a single shared instance that does nothing.
 */
object EmptyResultLambda : Function0<Unit> {

    override fun invoke() {
        // This is intentionally empty.
    }
}
