/*
 * Error callback that prints the stack trace, posts a fixed message to errorMessage, which the
 * sheet shows as a toast, and resets mealIndex to 0.
 */
package foodlog.quickadd

import ir.norrenix.diet.foodAndLog.foodLog.view.quickAdd.QuickAddFoodLogViewModel

class QuickAddErrorHandler(
    private val viewModel: QuickAddFoodLogViewModel
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        error.printStackTrace()
        viewModel.errorMessage.value = "خطا لطفا دوباره تلاش کنید"
        viewModel.mealIndex.value = 0
    }
}
