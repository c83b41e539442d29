/*
 * Handles an error by printing its stack trace, turning off loading, marking the list empty and
 * showing the raw error message, which may be null.
 */
package app.hilt.meallist

import ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealList.view.MealListViewModel

class ErrorMessageHandler(
    private val viewModel: MealListViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
        viewModel.run {
            isLoading.setValue(false)
            isEmpty.setValue(true)
            message.setValue(error.message)
        }
    }
}
