package app.meal

import ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel

/**
 * Action to set the selected index in the view model.
 *
 * @property viewModel The view model to update.
 */
class SetIntAction(
    private val viewModel: MealActivityViewModel,
) : Function1<Number, Unit> {
    override fun invoke(index: Number) {
        // toInt() drops fractions, so a value of 1.9 selects index 1.
        viewModel.selectedIndex.value = index.toInt()
    }
}
