package calorie.lambdas

import ir.norrenix.diet.main.tribuneV2.sharePost.calorie.calorieList.view.CalorieListFragmentViewModel
import app.zenvezo.ErrorMessages

/**
 * Stops loading and shows the error as the empty state message.
 */
internal class ShowErrorLambda(
    private val viewModel: CalorieListFragmentViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.loading.value = false
        viewModel.empty.value = true
        // Unlike ViewModelErrorLambda, this prints no stack trace and lets ErrorMessages fill
        // emptyMessage instead of using error.message.
        ErrorMessages.showError(error, viewModel.emptyMessage)
    }
}
