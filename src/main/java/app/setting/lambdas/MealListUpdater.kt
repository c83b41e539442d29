/*
 * Publishes a loaded list of meal reminder entities as the view model's reminder list.
 */
package app.setting.lambdas

import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity
import ir.norrenix.diet.main.dashboard.setting.view.main.SettingViewModel

internal class MealListUpdater(
    private val viewModel: SettingViewModel,
) : (List<VelveLinEntity>) -> Unit {
    override fun invoke(list: List<VelveLinEntity>) {
        // The list is copied into a new mutable list, so later edits do not change the caller's
        // list.
        val current = list.toMutableList()
        viewModel.mealReminders.value = current
    }
}
