/*
 * On success it sets isResendEnabledLiveData to true and ignores the response content. The write
 * uses value, so it must run on the main thread.
 */
package verifycode

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.user.view.verifyCode.VerifyFragmentViewModel

/**
 * Success callback of `VerifyFragmentViewModel#sendPhoneNumberUseCase`.
 */
class OtpSentHandler(
    private val viewModel: VerifyFragmentViewModel
) : (BaseResponse) -> Unit {

    override fun invoke(response: BaseResponse) {
        viewModel.isResendEnabledLiveData.value = true
    }
}
