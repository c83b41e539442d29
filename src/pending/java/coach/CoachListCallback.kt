package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel

class CoachListCallback(
    private val viewModel: CoachFragmentViewModel
) : (List<Any?>) -> Unit {

    /**
     * Passes a new mutable copy, never the caller's own list.
     */
    override fun invoke(foods: List<Any?>) {
        viewModel.calcMealCalories(foods.toMutableList())
    }
}
