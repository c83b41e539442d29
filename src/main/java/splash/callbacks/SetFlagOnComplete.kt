/*
 * Carries no data, and invoking it any number of times just leaves flagFive true.
 */
package splash.callbacks

import ir.norrenix.diet.splash.SplashViewModel

/**
 * Zero-arg callback that sets [SplashViewModel.flagFive].
 */
class SetFlagOnComplete(
    val viewModel: SplashViewModel
) : () -> Unit {

    override operator fun invoke() {

        viewModel.flagFive.setValue(true)

    }

}
