package splash.callbacks

import ir.norrenix.diet.splash.SplashViewModel

class LocalFoodsIdRetry(
    private val viewModel: SplashViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.getLocalFoodsId("2010-03-25T07:35:48.193Z")
    }
}
