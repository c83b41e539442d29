package app.meal

import ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel

/**
 * Sets the day index, as text, from the second value of the pair.
 *
 * @property viewModel The ViewModel associated with the diet meal activity.
 */
class SetFoodCountAction(
    private val viewModel: MealActivityViewModel,
) : Function1<Pair<*, Int>, Unit> {
    override fun invoke(count: Pair<*, Int>) {
        // Only the pair's second value is used, stored as text. For example, (x, 3) stores "3".
        viewModel.dietDayIndex.value = count.second.toString()
    }
}
