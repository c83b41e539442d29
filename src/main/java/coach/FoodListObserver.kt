/*
 * A callback that stores each received list of meal calories into the view model's mealItems as a
 * new mutable list.
 */
package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel
import foodlog.model.FoodLogMealCalorie

class FoodListObserver(val viewModel: CoachFragmentViewModel) : (List<FoodLogMealCalorie>) -> Unit {

    override fun invoke(foods: List<FoodLogMealCalorie>) {
        viewModel.mealItems.setValue(foods.toMutableList())
    }
}
