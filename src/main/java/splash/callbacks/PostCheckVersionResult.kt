/*
 * Forwards a version-check response into the view model; SplashStepHandler passes it as the first
 * callback when re-running the version check.
 */
package splash.callbacks

import ir.norrenix.diet.splash.SplashViewModel
import ir.norrenix.diet.user.data.remote.response.checkVersion.ResponseCheckVersion

/**
 * Posts the version-check response to [SplashViewModel.checkVersionResult].
 */
class PostCheckVersionResult(
    val viewModel: SplashViewModel
) : (ResponseCheckVersion) -> Unit {

    override operator fun invoke(p0: ResponseCheckVersion) {

        viewModel.checkVersionResult.setValue(p0)

    }

}
