package splash.callbacks

import ir.norrenix.diet.splash.SplashViewModel

class LocalFoodsIdErrorFallback(
    private val viewModel: SplashViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.getLocalFoodsId("2010-03-25T07:35:48.193Z")
    }
}
