package app.meal

import ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel

/**
 * Action to clear the dietMeal value in the MealActivityViewModel and reload the food logs.
 */
class ClearAndReloadAction(
    private val viewModel: MealActivityViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // The selection is cleared first, so the reload starts with no meal selected.
        viewModel.dietMeal.value = null
        viewModel.loadFoodLogsForMeal()
    }
}
