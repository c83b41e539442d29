package splash.callbacks

import ir.norrenix.diet.splash.SplashViewModel

class RemoteDietErrorFallback(
    private val viewModel: SplashViewModel,
    private val key: String
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
        viewModel.getRemoteDietAndFoods(key, ArrayList())
    }
}
