package app.meal

import ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel

/**
 * Clears the selected meal by setting the dietMeal value in the viewModel to null.
 *
 * @property viewModel The MealActivityViewModel used to store and manage diet meal data.
 */
class ClearSelectedMeal(
    private val viewModel: MealActivityViewModel,
) : Function0<Unit> {
    /**
     * Unlike ClearAndReloadAction, this only clears the selection and starts no reload.
     */
    override fun invoke() {
        viewModel.dietMeal.value = null
    }
}
