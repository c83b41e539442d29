/*
 * On failure, prints the stack trace, posts an error message that QuickAddObserver shows as a
 * toast while making the sheet cancelable again, and resets selectedPosition to 0.
 */
package ixrilin

import ir.norrenix.diet.exercise.view.ixriLin.QuickAddActivityLogViewModel

class ErrorHandlerLambda(
    private val viewModel: QuickAddActivityLogViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        error.printStackTrace()
        viewModel.errorMessage.setValue("خطا لطفا دوباره تلاش کنید")
        viewModel.selectedPosition.setValue(0)
    }
}
