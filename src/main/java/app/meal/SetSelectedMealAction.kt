package app.meal

import ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel
import ir.norrenix.diet.plan.data.local.mapper.DietMealModel

/**
 * Sets the selected meal in the provided MealActivityViewModel when invoked.
 *
 * @property viewModel The ViewModel holding the selected meal.
 */
class SetSelectedMealAction(
    private val viewModel: MealActivityViewModel,
) : Function1<DietMealModel, Unit> {
    /**
     * Replaces any previous selection; the given meal is stored unchanged as dietMeal.
     */
    override fun invoke(dietMeal: DietMealModel) {
        viewModel.dietMeal.value = dietMeal
    }
}
