/*
 * Empties the food logs, ends loading and recomputes food facts from an empty list.
 */
package app.meal

import coach.clearList
import ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel

class ResetFoodFactsAction(
    val viewModel: MealActivityViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.foodLogs.clearList()
        viewModel.isLoading.setValue(false)
        viewModel.calcFoodFacts(ArrayList())
    }
}
