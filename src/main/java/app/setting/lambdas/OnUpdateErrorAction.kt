package app.setting.lambdas

import app.ui.sheet.setResponseMessage
import ir.norrenix.diet.main.dashboard.setting.view.main.SettingViewModel
import ir.norrenix.diet.network.models.BaseResponse

/** Shows the error message of a failed profile update. */
class OnUpdateErrorAction(
    private val viewModel: SettingViewModel,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Expects a BaseResponse; any other value throws before a message is shown.
        setResponseMessage(it as BaseResponse, viewModel.toastMessage)
    }
}
