/*
 * Handles an error by turning off loading and marking the list empty, then lets
 * ErrorMessages.showError write the message from the error.
 */
package app.hilt.meallist

import app.zenvezo.ErrorMessages
import ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealList.view.MealListViewModel

class ErrorStateHandler(
    private val viewModel: MealListViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.run {
            isLoading.setValue(false)
            isEmpty.setValue(true)
            ErrorMessages.showError(error, message)
        }
    }
}
