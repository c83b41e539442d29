package splash.callbacks

import ir.norrenix.diet.splash.SplashViewModel

/**
 * Zero-arg callback used for the app-open log request; it sets [SplashViewModel.flagSix].
 */
class SetLoadingFlagOnComplete(
    val viewModel: SplashViewModel
) : () -> Unit {

    override operator fun invoke() {

        // The data sync started alongside the app-open log never touches flagSix.
        viewModel.flagSix.setValue(true)

    }

}
