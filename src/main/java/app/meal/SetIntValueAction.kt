/*
 * Stores a received number as the view model's foodCount via toInt, so 2.7 becomes 2.
 */
package app.meal

import ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel

class SetIntValueAction(
    private val viewModel: MealActivityViewModel,
) : Function1<Number, Unit> {
    override fun invoke(foodCount: Number) {
        viewModel.foodCount.value = foodCount.toInt()
    }
}
