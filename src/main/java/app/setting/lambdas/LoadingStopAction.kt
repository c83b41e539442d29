/*
 * Clears the view model's flag, so the tribune token request no longer shows as loading.
 */
package app.setting.lambdas

import ir.norrenix.diet.main.dashboard.setting.view.main.SettingViewModel

internal class LoadingStopAction(
    private val viewModel: SettingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.isTribuneTokenLoading.value = false
    }
}
