/*
 * A no-op callback given to the snackbar for shop-list errors.
 */
package shop.view.callbacks

object DismissDialogLambda : () -> Unit {
    override fun invoke() {
    }
}
