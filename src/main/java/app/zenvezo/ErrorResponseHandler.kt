/*
 * Passes the response and nameError to setResponseMessage, then returns selectedUnit to 0, undoing
 * the 50 that ZenveZoClickListener sets before deleting.
 */
package app.zenvezo

import app.ui.sheet.setResponseMessage
import ir.norrenix.diet.foodAndLog.zenveZo.view.create.CreateZenveZoViewModel
import ir.norrenix.diet.network.models.BaseResponse

class ErrorResponseHandler(private val viewModel: CreateZenveZoViewModel) :(BaseResponse)->Unit{
    override fun invoke(p1: BaseResponse) {
        setResponseMessage(p1, viewModel.nameError)
        viewModel.selectedUnit.value=0
    }

}
