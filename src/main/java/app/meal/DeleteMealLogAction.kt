/*
 * Response callback that ignores the response and asks the view model to delete the log for the
 * stored meal id.
 */
package app.meal

import ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel

class DeleteMealLogAction(
    val viewModel: MealActivityViewModel,
    val mealId: String
) : (ir.norrenix.diet.network.models.BaseResponse) -> Unit {
    override fun invoke(response: ir.norrenix.diet.network.models.BaseResponse) {
        viewModel.deleteMealLog(mealId)
    }
}
