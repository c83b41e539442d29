/*
 * Without any input, this sets the meal reminder list to the same six defaults, in the same order,
 * that the error fallback uses.
 */
package app.setting.lambdas

import app.reminder.ReminderDefaults
import ir.norrenix.diet.main.dashboard.setting.view.main.SettingViewModel

internal class DefaultMealRemindersLoader(
    private val viewModel: SettingViewModel,
) : () -> Unit {
    override fun invoke() {
        // Order matters here because MealActiveStateLoader reads only the first entry.
        viewModel.mealReminders.value = mutableListOf(
            ReminderDefaults.breakfastReminder,
            ReminderDefaults.snack1Reminder,
            ReminderDefaults.lunchReminder,
            ReminderDefaults.snack2Reminder,
            ReminderDefaults.dinnerReminder,
            ReminderDefaults.snack3Reminder,
        )
    }
}
