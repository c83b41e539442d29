/*
 * Error handler for a change-package request: shows the throwable through ErrorMessages into the
 * view model's message holder, then sets success to false.
 */
package app.changepackage.callbacks

import app.zenvezo.ErrorMessages
import ir.norrenix.diet.plan.view.changePackage.ChangePackageViewModel

class ChangePackageErrorCallback(
    private val viewModel: ChangePackageViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        ErrorMessages.showError(e, viewModel.message)
        viewModel.success.value = false
    }
}
