package splash.callbacks

import ir.norrenix.diet.splash.SplashViewModel

class SetFirstFlagTrue(
    private val viewModel: SplashViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.flagFour.value = true
    }
}
