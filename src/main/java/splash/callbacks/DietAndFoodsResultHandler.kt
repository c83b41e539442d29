package splash.callbacks

import ir.norrenix.diet.splash.SplashViewModel

class DietAndFoodsResultHandler(
    private val viewModel: SplashViewModel
) : (Pair<*, *>) -> Unit {
    override fun invoke(pair: Pair<*, *>) {
        if (pair.first == null) {
            viewModel.flagFive.value = true
        } else {
            viewModel.saveDietAndFoods(pair)
        }
    }
}
