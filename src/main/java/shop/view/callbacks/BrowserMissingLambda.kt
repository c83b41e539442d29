/*
 * A no-op callback given to the snackbar for a missing browser.
 */
package shop.view.callbacks

object BrowserMissingLambda : () -> Unit {
    override fun invoke() {
    }
}
