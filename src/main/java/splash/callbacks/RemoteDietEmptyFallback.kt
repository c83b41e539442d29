package splash.callbacks

import ir.norrenix.diet.splash.SplashViewModel

class RemoteDietEmptyFallback(
    private val viewModel: SplashViewModel,
    private val key: String
) : () -> Unit {
    override fun invoke() {
        viewModel.getRemoteDietAndFoods(key, ArrayList())
    }
}
