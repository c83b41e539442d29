/*
 * Passes the error to ErrorMessages with the message LiveData, then sets success to false, which
 * cancels the sheet's progress dialog.
 */
package app.changepackage.callbacks

import app.zenvezo.ErrorMessages
import ir.norrenix.diet.plan.view.changePackage.ChangePackageViewModel

class ErrorHandler(private val viewModel: ChangePackageViewModel) : (Throwable) -> Unit {
	override fun invoke(error: Throwable) {
		ErrorMessages.showError(error, viewModel.message)
		viewModel.success.setValue(false)
	}
}
