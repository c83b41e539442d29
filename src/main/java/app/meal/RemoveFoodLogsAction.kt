/*
 * After a response, publishes the removed logs, drops them from the live list in place and
 * recomputes food facts from the logs that remain.
 */
package app.meal

import app.foodlog.FoodLogAndFood
import ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel

class RemoveFoodLogsAction(
    val viewModel: MealActivityViewModel,
    val foodLogs: List<FoodLogAndFood>
) : (ir.norrenix.diet.network.models.BaseResponse) -> Unit {
    override fun invoke(it: ir.norrenix.diet.network.models.BaseResponse) {
        viewModel.removedFoodLogs.setValue(foodLogs)
        viewModel.foodLogs.value?.removeAll(foodLogs)
        viewModel.calcFoodFacts(viewModel.foodLogs.value!!)
    }
}
