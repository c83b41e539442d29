/*
 * Copies the weight reminder's active flag into isSuccess.
 */
package app.setting.lambdas

import ir.norrenix.diet.main.dashboard.setting.view.main.SettingViewModel

internal class WeightReminderActiveStateLoader(
    private val viewModel: SettingViewModel,
) : () -> Unit {
    override fun invoke() {
        // This throws if no weight reminder is set, so one must be loaded first.
        val reminder = viewModel.weightReminder.value!!
        val isActive = reminder.isActive
        viewModel.isSuccess.value = isActive
    }
}
