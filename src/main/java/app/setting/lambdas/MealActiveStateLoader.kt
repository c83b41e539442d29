/*
 * Copies the active flag of the first meal reminder into isRefreshing.
 */
package app.setting.lambdas

import ir.norrenix.diet.main.dashboard.setting.view.main.SettingViewModel

internal class MealActiveStateLoader(
    private val viewModel: SettingViewModel,
) : () -> Unit {
    override fun invoke() {
        // This throws if the list is null or empty, so a list must be loaded first.
        val first = viewModel.mealReminders.value!!.first()
        val isActive = first.isActive
        viewModel.isRefreshing.value = isActive
    }
}
