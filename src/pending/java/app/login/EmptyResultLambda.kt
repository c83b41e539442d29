package app.login

/**
 * Finish callback of the phone-number request: nothing to do once it ends.
 */
object EmptyResultLambda : () -> Unit {
    override fun invoke() {
    }
}
