/*
 * Invoking this action only sets the view model's loading flag to true.
 */
package app.diet.weight

import ir.norrenix.diet.main.dashboard.setting.view.weight.WeightViewModel

class WeightSaveAction(
    private val viewModel: WeightViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loading.setValue(true)
    }
}
