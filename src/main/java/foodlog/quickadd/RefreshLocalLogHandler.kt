/*
 * Callback given to the add use case; it ignores the response and calls the view model's
 * addFoodLogLocal.
 */
package foodlog.quickadd

import ir.norrenix.diet.foodAndLog.foodLog.view.quickAdd.QuickAddFoodLogViewModel
import ir.norrenix.diet.network.models.BaseResponse

class RefreshLocalLogHandler(
    private val viewModel: QuickAddFoodLogViewModel
) : Function1<BaseResponse, Unit> {

    override fun invoke(response: BaseResponse) {
        viewModel.addFoodLogLocal()
    }
}
