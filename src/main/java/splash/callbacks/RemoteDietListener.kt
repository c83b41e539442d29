package splash.callbacks

import ir.norrenix.diet.splash.SplashViewModel

class RemoteDietListener(
    private val viewModel: SplashViewModel,
    private val key: String
) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        viewModel.getRemoteDietAndFoods(key, list.filterIsInstance<String>())
    }
}
