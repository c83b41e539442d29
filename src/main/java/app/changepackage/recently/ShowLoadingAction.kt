/*
 * Callback that sets the view model's isEmpty flag to true, passed to the recent-packages use
 * case.
 */
package app.changepackage.recently

import ir.norrenix.diet.plan.view.changePackage.recently.RecentlyPackageViewModel

class ShowLoadingAction(private val viewModel: RecentlyPackageViewModel): () -> Unit {
    override fun invoke() {
        viewModel.isEmpty.setValue(true)
    }

}
