/*
 * Hands each received base response to setResponseMessage together with the view model's
 * errorMessage, which SupportFaqObserver watches.
 */
package hilt.injection

import ir.norrenix.diet.faq.view.support.SupportFaqViewModel
import ir.norrenix.diet.network.models.BaseResponse
import app.ui.sheet.setResponseMessage

class ResponseHandlerCallback(
    private val viewModel: SupportFaqViewModel
) : Function1<BaseResponse, Unit> {
    override fun invoke(p1: BaseResponse) {
        setResponseMessage(p1, viewModel.errorMessage)
    }
}
