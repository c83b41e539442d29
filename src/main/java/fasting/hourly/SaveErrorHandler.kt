/*
 * Invoking this callback passes a failed save response to setResponseMessage along with the view
 * model's errorMessage, which the sheet observes and shows as a toast.
 */
package fasting.hourly

import app.ui.sheet.setResponseMessage
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.plan.view.fasting.ChangeHourlyFastingTimeViewModel

class SaveErrorHandler(private val viewModel: ChangeHourlyFastingTimeViewModel) : (BaseResponse) -> Unit {
    override fun invoke(baseResponse: BaseResponse) {
        setResponseMessage(baseResponse, this.viewModel.errorMessage)
    }
}
