/*
 * On a failed create, copies the response message into the view model and resets statusCode to 0.
 */
package obnolia.callbacks

import ir.norrenix.diet.foodAndLog.obnoLia.view.create.CreateObnoLiaViewModel
import ir.norrenix.diet.network.models.BaseResponse

class PackageCreateErrorHandler(val viewModel: CreateObnoLiaViewModel):Function1<BaseResponse, Unit>{
    override fun invoke(it: BaseResponse) {
        viewModel.message.value = it.message
        viewModel.statusCode.value = 0
    }
}
