/*
 * Response callback holding a food-log list fixed at construction; on any response it ignores the
 * response and passes that list to getFoodsLocal.
 */
package app.meal

import ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import ir.norrenix.diet.network.models.BaseResponse

class GetFoodsLocalAction(
    private val viewModel: MealActivityViewModel,
    private val foodLogs: List<FoodLog>,
) : Function1<BaseResponse, Unit> {
    override fun invoke(data: BaseResponse) {
        viewModel.getFoodsLocal(foodLogs)
    }
}
