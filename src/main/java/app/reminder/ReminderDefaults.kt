/*
 * Holds the default reminder settings. There are six meal reminders at fixed hours from 9 to 23
 * and one weight reminder on Saturday and Thursday at 8, and all of them start inactive.
 * getMealReminders collects the meal entries in order through the day.
 */
package app.reminder

import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.WeightReminderEntity

object ReminderDefaults {
    /**
     * Each default is a single instance held by this object, so every list from getMealReminders
     * refers to these same objects.
     */
    val breakfastReminder = VelveLinEntity(meal = "breakfast",
            message = "یاد آوری برای صبحانه", hour = 9, minute = 0, isActive = false)

    val snack1Reminder = VelveLinEntity(meal = "snack1",
            message = "یاد آوری برای میان وعده صبح", hour = 11, minute = 0, isActive = false)

    val lunchReminder = VelveLinEntity(meal = "lunch",
            message = "یاد آوری برای ناهار", hour = 14, minute = 0, isActive = false)

    val snack2Reminder = VelveLinEntity(meal = "snack2",
            message = "یاد آوری برای میان وعده عصر", hour = 18, minute = 0, isActive = false)

    val dinnerReminder = VelveLinEntity(meal = "dinner",
            message = "یاد آوری برای شام", hour = 21, minute = 0, isActive = false)

    val snack3Reminder = VelveLinEntity(meal = "snack3",
            message = "یاد آوری برای میان وعده شب", hour = 23, minute = 0, isActive = false)

    /**
     * days is a mutable list that belongs to this one shared instance.
     */
    val weightReminder = WeightReminderEntity(days = mutableListOf("Saturday", "Thursday"),
            message = "یادآوری برای وارد کردن وزن", hour = 8, minute = 0, isActive = false)

    /**
     * A new list is built on each call, ordered breakfast, snack1, lunch, snack2, dinner, snack3,
     * which matches hours 9, 11, 14, 18, 21 and 23. The weight reminder is not included.
     */
    fun getMealReminders(): MutableList<VelveLinEntity> {
        val mealReminders = arrayListOf<VelveLinEntity>()

        mealReminders.add(breakfastReminder)
        mealReminders.add(snack1Reminder)
        mealReminders.add(lunchReminder)
        mealReminders.add(snack2Reminder)
        mealReminders.add(dinnerReminder)
        mealReminders.add(snack3Reminder)

        return mealReminders
    }
}
