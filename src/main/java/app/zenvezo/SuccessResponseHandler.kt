/*
 * Same body as SaveResponseHandler: hands the response and nameError to setResponseMessage, then
 * sets selectedUnitIndex to 0.
 */
package app.zenvezo

import app.ui.sheet.setResponseMessage
import ir.norrenix.diet.foodAndLog.zenveZo.view.create.CreateZenveZoViewModel
import ir.norrenix.diet.network.models.BaseResponse

class SuccessResponseHandler(private val viewModel: CreateZenveZoViewModel) :(BaseResponse)->Unit{
    override fun invoke(p1: BaseResponse) {
        setResponseMessage(p1, viewModel.nameError)
        viewModel.selectedUnitIndex.value=0

    }

}
