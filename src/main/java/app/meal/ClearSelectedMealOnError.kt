/*
 * Error callback that ignores the throwable and clears the view model's selected meal to null.
 */
package app.meal

import ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel

class ClearSelectedMealOnError(
    private val viewModel: MealActivityViewModel,
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        viewModel.dietMeal.value = null
    }
}
