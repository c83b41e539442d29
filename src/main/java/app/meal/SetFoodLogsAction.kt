/*
 * Callback for a fetched food list: pairs it with the food logs captured at construction by
 * passing both to loadFoodLogsWithFoods.
 */
package app.meal

import ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food

class SetFoodLogsAction(
    val viewModel: MealActivityViewModel,
    val foodModel: List<FoodLog>,
) : (List<Food?>) -> Unit {
    override fun invoke(it: List<Food?>) {
        viewModel.loadFoodLogsWithFoods(foodModel, it)
    }
}
