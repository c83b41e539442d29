/*
 * Success handler for a change-package request that passes the BaseResponse and the view model's
 * message holder to setResponseMessage.
 */
package app.changepackage.callbacks

import app.ui.sheet.setResponseMessage
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.plan.view.changePackage.ChangePackageViewModel

class ChangePackageSuccessCallback(
    private val viewModel: ChangePackageViewModel
) : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        setResponseMessage(response, viewModel.message)
        // success is set to false here as well, the same as in the error path.
        viewModel.success.value = false
    }
}
