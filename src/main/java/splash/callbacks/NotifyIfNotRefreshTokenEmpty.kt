package splash.callbacks

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.splash.SplashViewModel

/**
 * Sets [SplashViewModel.flagTwo] unless the response reports an empty refresh token.
 */
class NotifyIfNotRefreshTokenEmpty(
    val viewModel: SplashViewModel
) : (BaseResponse) -> Unit {

    override operator fun invoke(p1: BaseResponse) {

        // Exact string match: "refresh_token_is_empty" leaves flagTwo unset, and any other message
        // sets it.
        if (p1.message != "refresh_token_is_empty")
            viewModel.flagTwo.setValue(true)
    }
}
