package app.setting.lambdas

import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity
import ir.norrenix.diet.main.dashboard.setting.view.main.SettingViewModel

/** Saves the fetched meal reminders and sets the switch from the first reminder's state. */
class SaveMealRemindersAction(
    private val viewModel: SettingViewModel,
    private val meals: List<VelveLinEntity>,
) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            mealReminders.value = meals
            // The switch follows only the first reminder; an empty list throws
            // NoSuchElementException.
            isRefreshing.value = mealReminders.value!!.first().isActive
        }
    }
}
