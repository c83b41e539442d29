package app.login

import androidx.core.content.ContextCompat
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.user.view.phoneNumber.LoginFragmentViewModel

/**
 * Success callback for the phone-number request: it sets isLoading true, which plays the dialog that
 * opens the verify step, and keeps the error text blue.
 */
class LoginSuccessLambda(private val viewModel: LoginFragmentViewModel) : Function1<BaseResponse, Unit> {

    override fun invoke(it: BaseResponse) {
        viewModel.isLoading.value = true
        viewModel.errorTextColor.value = ContextCompat.getColor(viewModel.context, R.color.blue)
    }
}
