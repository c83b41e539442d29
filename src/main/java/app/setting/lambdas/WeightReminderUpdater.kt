/*
 * Publishes a loaded weight reminder entity as the view model's current weight reminder, replacing
 * any earlier value or default.
 */
package app.setting.lambdas

import ir.norrenix.diet.main.dashboard.setting.data.local.entity.WeightReminderEntity
import ir.norrenix.diet.main.dashboard.setting.view.main.SettingViewModel

internal class WeightReminderUpdater(
    private val viewModel: SettingViewModel,
) : (WeightReminderEntity) -> Unit {
    override fun invoke(entity: WeightReminderEntity) {
        viewModel.weightReminder.value = entity
    }
}
