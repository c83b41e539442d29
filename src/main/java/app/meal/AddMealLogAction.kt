/*
 * Response callback that ignores the response and asks the view model to add a log for the stored
 * meal id.
 */
package app.meal

import ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel

class AddMealLogAction(
    val viewModel: MealActivityViewModel,
    val mealId: String
) : (ir.norrenix.diet.network.models.BaseResponse) -> Unit {
    override fun invoke(response: ir.norrenix.diet.network.models.BaseResponse) {
        viewModel.addMealLog(mealId)
    }
}
