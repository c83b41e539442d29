package splash.callbacks

import ir.norrenix.diet.splash.SplashViewModel
import ir.norrenix.diet.user.data.remote.response.user.UserSubscriptionResponse

/**
 * Stores the subscription expire date and sets [SplashViewModel.flagTwo].
 */
class SaveSubscriptionExpireDate(
    val viewModel: SplashViewModel
) : (UserSubscriptionResponse) -> Unit {

    override operator fun invoke(p1: UserSubscriptionResponse) {

        // Save the expire date to preferences.
        viewModel.preferences.prefs.edit().putLong("subscriptionExpireDate", p1.expireDate).apply()
        // apply() updates the in-memory preferences at once, so anything reacting to flagTwo can
        // already read the new date.
        viewModel.flagTwo.setValue(true)
    }
}
