/*
 * Zero-argument action that sets the view model's dismissed value to true each time it runs.
 */
package app.changepackage.callbacks

import ir.norrenix.diet.plan.view.changePackage.ChangePackageViewModel

class SetLoadingTrueAction(
    private val viewModel: ChangePackageViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.dismissed.value = true
    }
}
