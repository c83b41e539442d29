package splash.callbacks

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.splash.SplashViewModel

class ZeroUnreadTicketHandler(
    private val viewModel: SplashViewModel
) : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        viewModel.integerResult.value = 0
    }
}
