/*
 * When a response fails, this shows its message through the view model's error state and marks the
 * user as not a blog user.
 */
package app.setting.lambdas

import app.ui.sheet.setResponseMessage
import ir.norrenix.diet.main.dashboard.setting.view.main.SettingViewModel
import ir.norrenix.diet.network.models.BaseResponse

internal class ResponseFailureHandler(
    private val viewModel: SettingViewModel,
) : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        val viewModelState = viewModel.errorMessage
        setResponseMessage(response, viewModelState)
        // Unlike LoginErrorHandler, this leaves the token loading flag unchanged.
        viewModel.isBlogUser.value = false
    }
}
