/*
 * Marks deletion as succeeded, so an observer of deleteSuccess reacts as after a real delete.
 */
package app.foodlog.edit

import ir.norrenix.diet.foodAndLog.foodLog.view.editFoodLog.EditFoodLogViewModel

class EnableFlagAction(
    private val viewModel: EditFoodLogViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteSuccess.value = true
    }
}
