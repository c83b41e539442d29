/*
 * Passes each received food list to the view model's calcMealCalories as a new mutable list.
 */
package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food

class CoachListCallback(
    private val viewModel: CoachFragmentViewModel
) : (List<Food>) -> Unit {

    override fun invoke(foods: List<Food>) {
        viewModel.calcMealCalories(foods.toMutableList())
    }
}
