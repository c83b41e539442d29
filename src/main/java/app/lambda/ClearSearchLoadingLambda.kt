package app.lambda

import ir.norrenix.diet.foodAndLog.food.view.search.SearchFoodViewModel

/**
 * Clears the isEmpty flag in SearchFoodViewModel.
 */
class ClearSearchLoadingLambda(
    private val viewModel: SearchFoodViewModel
) : () -> Unit {
    /**
     * Runs with no arguments and passes false to isEmpty's j.
     */
    override fun invoke() {
        viewModel.isEmpty.setValue(false)
    }
}
