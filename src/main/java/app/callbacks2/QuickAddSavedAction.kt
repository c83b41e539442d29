/*
 * A no-argument callback that sets the given view model's deleteSuccess value to true each time it
 * is invoked.
 */
package app.callbacks2

import ir.norrenix.diet.foodAndLog.foodLog.view.quickAdd.edit.QuickAddFoodLogEditViewModel

class QuickAddSavedAction(
    private val viewModel: QuickAddFoodLogEditViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteSuccess.value = true
    }
}
