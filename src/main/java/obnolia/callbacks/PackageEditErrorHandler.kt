/*
 * On a failed edit, puts the response message into the view model and sets statusCode back to 0.
 */
package obnolia.callbacks

import ir.norrenix.diet.foodAndLog.obnoLia.view.create.CreateObnoLiaViewModel
import ir.norrenix.diet.network.models.BaseResponse

class PackageEditErrorHandler(val viewModel: CreateObnoLiaViewModel) : Function1<BaseResponse,Unit> {
    override fun invoke(t: BaseResponse) {
        viewModel.message.value = t.message
        viewModel.statusCode.value = 0
    }
}
