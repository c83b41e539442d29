/*
 * When an error occurs, this replaces the meal reminder list with the six default reminders and
 * ignores the throwable. The order is breakfast, snack, lunch, snack, dinner, snack.
 */
package app.setting.lambdas

import app.reminder.ReminderDefaults
import ir.norrenix.diet.main.dashboard.setting.view.main.SettingViewModel

internal class DefaultMealRemindersFallback(
    private val viewModel: SettingViewModel,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // A new list is built on each call, but the reminder objects inside it are the shared
        // defaults.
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
