/*
 * Carries no data; repeated invocations keep writing true, so flagThree only moves to true here.
 */
package splash.callbacks

import ir.norrenix.diet.splash.SplashViewModel

/**
 * Zero-arg callback that sets [SplashViewModel.flagThree].
 */
class SetFlagThreeOnComplete(
    val viewModel: SplashViewModel
) : () -> Unit {

    override operator fun invoke() {

        viewModel.flagThree.setValue(true)
    }
}
