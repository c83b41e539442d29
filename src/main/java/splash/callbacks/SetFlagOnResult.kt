package splash.callbacks

import ir.norrenix.diet.splash.SplashViewModel

/**
 * Sets [SplashViewModel.flagFive] whatever flag is received.
 */
class SetFlagOnResult(
    val viewModel: SplashViewModel
) : (Boolean) -> Unit {

    override operator fun invoke(p1: Boolean) {

        // The received value is ignored, so true and false both set flagFive.
        viewModel.flagFive.setValue(true)
    }
}
