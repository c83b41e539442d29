/*
 * Passes the response and nameError to setResponseMessage, then resets selectedUnitIndex (not
 * selectedUnit) to 0; SuccessResponseHandler has the same body.
 */
package app.zenvezo

import app.ui.sheet.setResponseMessage
import ir.norrenix.diet.foodAndLog.zenveZo.view.create.CreateZenveZoViewModel
import ir.norrenix.diet.network.models.BaseResponse

class SaveResponseHandler(private val viewModel: CreateZenveZoViewModel) :(BaseResponse)->Unit{
    override fun invoke(p1: BaseResponse) {
        setResponseMessage(p1, viewModel.nameError)
        viewModel.selectedUnitIndex.value=0

    }

}
