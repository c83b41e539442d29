package app.meal

import ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel

/**
 * Action that reloads food logs for the meal when a list of items is loaded.
 *
 * @property viewModel The ViewModel for managing meal activity data.
 */
class ReloadOnListLoaded(
    private val viewModel: MealActivityViewModel,
) : Function1<List<Any?>, Unit> {
    /**
     * Same effect as RefreshOnListLoaded: list contents are ignored and a reload runs.
     */
    override fun invoke(items: List<Any?>) {
        viewModel.loadFoodLogsForMeal()
    }
}
