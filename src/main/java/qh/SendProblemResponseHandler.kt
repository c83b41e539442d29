package qh

import app.ui.sheet.setResponseMessage
import ir.norrenix.diet.faq.view.reportProblem.send.SendProblemViewModel
import ir.norrenix.diet.network.models.BaseResponse

class SendProblemResponseHandler(
    private val viewModel: SendProblemViewModel
) : Function1<BaseResponse, Unit> {

    /**
     * Status is reset to 0 before setResponseMessage runs with the response and messageLiveData.
     */
    override fun invoke(response: BaseResponse) {
        viewModel.statusLiveData.value = 0
        setResponseMessage(response, viewModel.messageLiveData)
    }
}
