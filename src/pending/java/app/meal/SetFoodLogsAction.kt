package app.meal

import ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog

/**
 * This pairs the captured food logs with the foods delivered later to the view model.
 */
class SetFoodLogsAction(
    val viewModel: MealActivityViewModel,
    val foodModel: List<FoodLog>,
) : (List<FoodModel?>) -> Unit {
    override fun invoke(it: List<FoodModel?>) {
        viewModel.loadFoodLogsWithFoods(foodModel, it)
    }
}
