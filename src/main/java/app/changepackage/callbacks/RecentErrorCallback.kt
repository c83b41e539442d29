/*
 * Error handler that shows the throwable through ErrorMessages into the view model's message
 * holder and sets success to false.
 */
package app.changepackage.callbacks

import app.zenvezo.ErrorMessages
import ir.norrenix.diet.plan.view.changePackage.ChangePackageViewModel

class RecentErrorCallback(
    private val viewModel: ChangePackageViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        ErrorMessages.showError(e, viewModel.message)
        viewModel.success.value = false
    }
}
