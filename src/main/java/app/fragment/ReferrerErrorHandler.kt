/*
 * Error handler for referrer requests. It clears the loading flag, sets the refreshing flag, and
 * passes the failed response along with the view model's errorMessage to setResponseMessage.
 */
package app.fragment

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.referrer.view.fragment.ReferrerFragmentViewModel
import app.ui.sheet.setResponseMessage

class ReferrerErrorHandler(val viewModel: ReferrerFragmentViewModel) :
    (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        viewModel.isLoading.value = false
        viewModel.isRefreshing.value = true
        setResponseMessage(
            response,
            viewModel.errorMessage
        )
    }
}
