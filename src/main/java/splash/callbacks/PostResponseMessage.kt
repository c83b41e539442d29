/*
 * Forwards only the message text of a response; SplashStepHandler passes it as the second callback
 * of the version check.
 */
package splash.callbacks

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.splash.SplashViewModel

/**
 * Posts the response message to [SplashViewModel.stringResult].
 */
class PostResponseMessage(
    val viewModel: SplashViewModel
) : (BaseResponse) -> Unit {

    override operator fun invoke(p1: BaseResponse) {

        viewModel.stringResult.setValue(p1.message)

    }

}
