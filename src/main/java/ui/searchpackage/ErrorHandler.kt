/*
 * Passes each failed BaseResponse, with the view model's errorMessage, to setResponseMessage, so
 * it can serve as a plain callback.
 */
package ui.searchpackage

import app.ui.sheet.setResponseMessage
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.plan.view.changePackage.search.SearchPackageViewModel

class ErrorHandler(private val viewModel: SearchPackageViewModel): (BaseResponse) -> Unit{

    override fun invoke(response: BaseResponse) {
        setResponseMessage(response, viewModel.errorMessage)
    }

}
