package app.meal

import ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel

/**
 * Refreshes the food logs for the meal when a list of items is loaded.
 *
 * @property viewModel The ViewModel containing the meal and its food logs.
 */
class RefreshOnListLoaded(
    private val viewModel: MealActivityViewModel,
) : Function1<List<Any?>, Unit> {
    /**
     * The loaded items are ignored. Any arrival of a list triggers the reload.
     */
    override fun invoke(items: List<Any?>) {
        viewModel.loadFoodLogsForMeal()
    }
}
