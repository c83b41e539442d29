/*
 * On any error, clears the diet meal and falls back to loading the meal's food logs.
 */
package app.meal

import ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel

class PlanErrorHandler(private val viewModel: MealActivityViewModel) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        viewModel.dietMeal.setValue(null)
        viewModel.loadFoodLogsForMeal()
    }
}
