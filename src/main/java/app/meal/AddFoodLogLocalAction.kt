/*
 * Response callback that ignores the response's contents and has the view model add the food log
 * locally.
 */
package app.meal

import ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel
import ir.norrenix.diet.network.models.BaseResponse

class AddFoodLogLocalAction(
    private val viewModel: MealActivityViewModel,
) : Function1<BaseResponse, Unit> {
    override fun invoke(response: BaseResponse) {
        viewModel.addFoodLogLocal()
    }
}
