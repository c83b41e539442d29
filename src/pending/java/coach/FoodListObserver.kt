package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food

class FoodListObserver(val viewModel: CoachFragmentViewModel) : (List<Food>) -> Unit {

    /**
     * Passes each emitted list to mealItems unchanged.
     */
    override fun invoke(foods: List<Food>) {
        viewModel.mealItems.setValue(foods)
    }
}
