/*
 * On failure, ignores the error, empties the food logs, ends loading and recomputes food facts
 * from an empty list.
 */
package app.meal

import coach.clearList
import ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel

class FoodFactsFailureAction(
    val viewModel: MealActivityViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.foodLogs.clearList()
        viewModel.isLoading.setValue(false)
        viewModel.calcFoodFacts(ArrayList())
    }
}
