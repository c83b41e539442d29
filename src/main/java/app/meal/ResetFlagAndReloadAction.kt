/*
 * Sets the view model's resetFlag to false first, then reloads the meal's food logs.
 */
package app.meal

import ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel

class ResetFlagAndReloadAction(
    private val viewModel: MealActivityViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.resetFlag.value = false
        viewModel.loadFoodLogsForMeal()
    }
}
