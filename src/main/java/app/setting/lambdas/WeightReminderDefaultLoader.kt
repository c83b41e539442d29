/*
 * Sets the weight reminder to the shared default, the same value that WeightReminderFallback uses
 * on error.
 */
package app.setting.lambdas

import app.reminder.ReminderDefaults
import ir.norrenix.diet.main.dashboard.setting.view.main.SettingViewModel

internal class WeightReminderDefaultLoader(
    private val viewModel: SettingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.weightReminder.value = ReminderDefaults.weightReminder
    }
}
