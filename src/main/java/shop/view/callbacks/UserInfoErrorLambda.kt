package shop.view.callbacks

/**
 * Does nothing; the snackbar action for the user-info error message.
 */
object UserInfoErrorLambda : () -> Unit {
    override fun invoke() {
    }
}
