/*
 * Sets dismissed to true, so ChangePackageObserver cancels the dialog, notifies the listener and
 * closes the sheet.
 */
package app.changepackage.callbacks

import ir.norrenix.diet.plan.view.changePackage.ChangePackageViewModel

class ShowLoadingAction(private val viewModel: ChangePackageViewModel) : () -> Unit {
	override fun invoke() {
		viewModel.dismissed.setValue(true)
	}
}
