/*
 * Deferred action that, when invoked, puts the weight reminder given at construction into the view
 * model's weightReminder, replacing any earlier value.
 */
package app.setting.lambdas

import ir.norrenix.diet.main.dashboard.setting.data.local.entity.WeightReminderEntity
import ir.norrenix.diet.main.dashboard.setting.view.main.SettingViewModel

/** Saves the fetched weight reminder. */
class SaveWeightReminderAction(
    private val viewModel: SettingViewModel,
    private val weightEntity: WeightReminderEntity,
) : () -> Unit {
    override fun invoke() {
        viewModel.weightReminder.value = weightEntity
    }
}
