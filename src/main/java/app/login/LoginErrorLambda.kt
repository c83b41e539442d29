package app.login

import androidx.core.content.ContextCompat
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.user.view.phoneNumber.LoginFragmentViewModel

class LoginErrorLambda(private val viewModel: LoginFragmentViewModel) : Function1<BaseResponse, Unit> {

    /**
     * Error callback: it stores the message in phoneNumberError, enables submit again and turns the
     * error text red.
     */
    override fun invoke(it: BaseResponse) {
        viewModel.phoneNumberError.value = it.message.toString()
        viewModel.isSubmitEnabled.value = true
        viewModel.errorTextColor.value = ContextCompat.getColor(viewModel.context, R.color.red)
    }
}
