package calorie.lambdas

import ir.norrenix.diet.main.tribuneV2.sharePost.calorie.calorieList.view.CalorieListFragmentViewModel

/**
 * Stops loading and shows the error message as the empty state.
 */
internal class ViewModelErrorLambda(
    private val viewModel: CalorieListFragmentViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        error.printStackTrace()
        // The message may be null, in which case emptyMessage is set to null.
        viewModel.loading.value = false
        viewModel.empty.value = true
        viewModel.emptyMessage.value = error.message
    }
}
