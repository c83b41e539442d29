/*
 * When a login attempt fails, this shows the response message through the view model's error
 * state. It also stops the token loading indicator and marks the user as not a blog user.
 */
package app.setting.lambdas

import app.ui.sheet.setResponseMessage
import ir.norrenix.diet.main.dashboard.setting.view.main.SettingViewModel
import ir.norrenix.diet.network.models.BaseResponse

internal class LoginErrorHandler(
    private val viewModel: SettingViewModel,
) : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        val viewModelState = viewModel.errorMessage
        setResponseMessage(response, viewModelState)

        viewModel.isTribuneTokenLoading.value = false
        val value = false
        viewModel.isBlogUser.value = value
    }
}
