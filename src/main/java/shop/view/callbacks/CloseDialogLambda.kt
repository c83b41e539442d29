/*
 * A no-op callback given to the snackbar for purchase errors.
 */
package shop.view.callbacks

object CloseDialogLambda : () -> Unit {
    override fun invoke() {
    }
}
