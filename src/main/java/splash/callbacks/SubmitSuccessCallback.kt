/*
 * Ignores the response content entirely, so flagFour is set whatever message or status the
 * response carries.
 */
package splash.callbacks

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.splash.SplashViewModel

/**
 * Sets [SplashViewModel.flagFour] once a response arrives.
 */
class SubmitSuccessCallback(
    val viewModel: SplashViewModel
) : (BaseResponse) -> Unit {

    override operator fun invoke(p0: BaseResponse) {

        viewModel.flagFour.setValue(true)

    }

}
