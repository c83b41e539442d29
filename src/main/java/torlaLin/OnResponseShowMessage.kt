package torlaLin

import app.ui.sheet.setResponseMessage
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.plan.view.activeDiet.TorlaLinViewModel

/**
 * Failure of a start-day change: the server message goes to the sheet error.
 */
class OnResponseShowMessage(private val viewModel: TorlaLinViewModel) : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        setResponseMessage(response, viewModel.sheetError)
    }
}
