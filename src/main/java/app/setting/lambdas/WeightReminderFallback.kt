/*
 * When an error occurs, this resets the weight reminder to the shared default and does not inspect
 * or log the throwable.
 */
package app.setting.lambdas

import app.reminder.ReminderDefaults
import ir.norrenix.diet.main.dashboard.setting.view.main.SettingViewModel

internal class WeightReminderFallback(
    private val viewModel: SettingViewModel,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.weightReminder.value = ReminderDefaults.weightReminder
    }
}
