/*
 * Turns a failure into its message alone; a Throwable that has no message posts null.
 */
package splash.callbacks

import ir.norrenix.diet.splash.SplashViewModel

/**
 * Posts the error message to [SplashViewModel.stringResultTwo].
 */
class PostErrorMessageCallback(
    val viewModel: SplashViewModel
) : (Throwable) -> Unit {

    override operator fun invoke(p0: Throwable) {

        viewModel.stringResultTwo.setValue(p0.message)
    }
}
