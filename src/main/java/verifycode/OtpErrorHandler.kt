/*
 * Puts the failed response's message into errorMessageLiveData and sets isResendEnabledLiveData to
 * false. Both writes use value, so the handler must run on the main thread.
 */
package verifycode

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.user.view.verifyCode.VerifyFragmentViewModel

/**
 * Error callback of `VerifyFragmentViewModel#sendPhoneNumberUseCase`.
 */
class OtpErrorHandler(
    private val viewModel: VerifyFragmentViewModel
) : (BaseResponse) -> Unit {

    override fun invoke(errorResponse: BaseResponse) {
        viewModel.errorMessageLiveData.value = errorResponse.message.toString()
        viewModel.isResendEnabledLiveData.value = false
    }
}
