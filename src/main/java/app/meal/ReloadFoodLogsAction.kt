/*
 * Callback that pairs a food-log list fixed at construction with the food list it receives and
 * passes both to loadFoodLogsWithFoods.
 */
package app.meal

import ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog

class ReloadFoodLogsAction(
    private val viewModel: MealActivityViewModel,
    private val foodLogs: List<FoodLog>,
) : Function1<List<Any?>, Unit> {
    override fun invoke(foods: List<Any?>) {
        viewModel.loadFoodLogsWithFoods(foodLogs, foods)
    }
}
