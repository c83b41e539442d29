/*
 * Success callback for a profile update: it records the outcome in the view model, publishes the
 * submitted params and copies five of their fields into bentoMainPreferences.
 */
package app.setting.lambdas

import ir.norrenix.diet.main.dashboard.setting.view.main.SettingViewModel
import ir.norrenix.diet.user.data.remote.params.RegisterUserParams
import ir.norrenix.diet.user.data.remote.response.user.UpdateUserInfoResponse

/** Handles the user update response and stores the updated profile in the preferences. */
class OnUserUpdatedAction(
    private val viewModel: SettingViewModel,
    private val params: RegisterUserParams,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        with(viewModel) {
            // A response of any other type throws on the cast; isLoading receives the success flag
            // as sent.
            isLoading.value = (it as UpdateUserInfoResponse).success
            userParams.value = params
            // The values come from the submitted params, not the response, so they are written
            // even when success is false.
            bentoMainPreferences.prefs.edit().putString("name", params.name).apply()
            bentoMainPreferences.prefs.edit().putString("gender", params.sex).apply()
            bentoMainPreferences.prefs.edit().putFloat("Weight", params.weight).apply()
            bentoMainPreferences.prefs.edit().putString("birthday", params.birthDate).apply()
            bentoMainPreferences.prefs.edit().putInt("height", params.height).apply()
        }
    }
}
