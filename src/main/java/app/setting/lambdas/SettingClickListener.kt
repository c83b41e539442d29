/*
 * Handles taps on the settings screen: each listener instance is built for one control, and the
 * integer action fixed at construction picks the branch that onClick runs. Branches read and write
 * the fragment's view model LiveData, navigate with the fragment's NavController, open bottom
 * sheets or a dialog, switch the app-wide night mode, and schedule or cancel WorkManager jobs for
 * weight, meal and water reminders. Reminder branches cancel work by tag strings built from
 * reminder data, such as "Weight" plus a day or a meal name plus "Water". Several branches apply
 * !! to view model values, so those values must be set before a click.
 */
package app.setting.lambdas

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.findNavController
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import app.bottomsheet.BirthdateEditSheet
import app.bottomsheet.EmailSheet
import app.bottomsheet.GenderEditSheet
import app.bottomsheet.HeightEditSheet
import app.bottomsheet.PhoneNumberBottomSheet
import com.fasterxml.jackson.databind.ObjectMapper
import app.dialog.CustomDialog
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity
import ir.norrenix.diet.main.dashboard.setting.view.main.SettingMainFragment
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.utils.reminderUtility.PeriodicBackgroundNotification
import app.reminder.scheduling.ReminderScheduler
import app.diet.util.AnalyticsTracker
import app.diet.util.DateUtils
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Click handler for the controls of the settings screen; [action] selects which control was clicked.
 */
class SettingClickListener(
    val fragment: SettingMainFragment,
    val action: Int
) : View.OnClickListener {
    /**
     * Runs the branch chosen by action; the view argument is never read, so any clicked view gives
     * the same result. Actions outside 0 to 17 fall to the else branch, which toggles water
     * reminders.
     */
    override fun onClick(view: View?) {
        when (action) {
            // Action 0 acts like the back button; nothing happens when the fragment is detached
            // and activity is null.
            0 -> fragment.activity?.onBackPressed()
            1 -> {
                // Actions 1 and 2 only act when dark mode is currently on; the !! throws if
                // isDarkMode holds no value yet.
                val isDarkBool = fragment.viewModel.isDarkMode.value
                if (isDarkBool!!) {
                    // Dark mode is on, so switch to the light theme
                    fragment.viewModel.isDarkMode.value = false
                    fragment.viewModel.bentoMainPreferences.setThemeMode(AppCompatDelegate.MODE_NIGHT_NO)
                    val bundle = Bundle()
                    bundle.putString("type", "off")
                    AnalyticsTracker.getInstance(App.context)?.logEventWithParams("setting_dark_mode_changed", bundle)
                    // App.optionalFlag is set only below API 24 (Android N), while App.firstLaunch
                    // is set on every version.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        App.optionalFlag = true
                    }
                    App.firstLaunch = true
                    // Both flags are set before this call, which can recreate running activities,
                    // so they are already in place if that happens.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
            }
            2 -> {
                // Same switch to the light theme as action 1, with the same analytics event.
                val isDarkBool = fragment.viewModel.isDarkMode.value

                if (isDarkBool!!) {
                    // Dark mode is on, so switch to the light theme
                    fragment.viewModel.isDarkMode.value = false
                    fragment.viewModel.bentoMainPreferences.setThemeMode(AppCompatDelegate.MODE_NIGHT_NO)
                    val bundle = Bundle()
                    bundle.putString("type", "off")
                    AnalyticsTracker.getInstance(App.context)?.logEventWithParams("setting_dark_mode_changed", bundle)
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        App.optionalFlag = true
                    }
                    App.firstLaunch = true
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

                }
            }

            3 -> {
                // Navigates only when a weight reminder is loaded; a null value ends both let
                // calls without navigating.
                fragment.viewModel.weightReminder.value?.let {
                    SettingMainFragmentDirections.ActionToWeightFragment(
                        it
                    )
                }?.let {
                    fragment.findNavController().navigate(it)
                }
            }
            4 -> {
                // The sheet is stored in fragment.adapter before it is shown, and the tag is read
                // back from there; actions 12 and 16 follow the same pattern.
                val sheet = GenderEditSheet()
                fragment.adapter = sheet
                sheet.show(fragment.childFragmentManager, fragment.adapter?.tag)
            }
            5 -> {
                // Shows a CustomDialog with an empty title, a fixed prompt and two button labels,
                // passing FragmentLoadingCallback(fragment) as its callback.
                CustomDialog(
                    fragment.requireActivity(),
                    FragmentLoadingCallback(fragment),
                    "",
                    "آیا میخواهید از حساب کاربری خارج شوید؟",
                    "بله",
                    "خیر"
                ).show()
            }
            6 -> {
                // isSuccess holds the wanted on or off state of the weight reminder and must not
                // be null here.
                if (fragment.viewModel.isSuccess.value!!) {

                    // Before scheduling again, any work carrying the tag "Weight" followed by the
                    // day value is cancelled; a day value of 3 gives the tag "Weight3".
                    fragment.viewModel.weightReminder.value?.days?.forEach { day ->
                        val context = fragment.requireContext()
                        val tag = "Weight" + day
                        Log.d("TAG", "cancelReminder: tag:$tag")
                        WorkManager.getInstance(context).cancelAllWorkByTag(tag)
                    }

                    // isActive is changed on the LiveData's own object, so the save below sees the
                    // change.
                    fragment.viewModel.weightReminder.value!!.isActive = true
                    ReminderScheduler.scheduleWeightReminders(
                        fragment.requireContext(),
                        fragment.viewModel.weightReminder.value!!
                    )

                    val bundle = Bundle()
                    bundle.putString("type", "weight")
                    AnalyticsTracker.getInstance(App.context)?.logEventWithParams("setting_reminder_set_on", bundle)
                } else {
                    // Turning the reminder off marks it inactive and cancels the same per-day tags
                    // as the on branch.
                    fragment.viewModel.weightReminder.value!!.isActive = false

                    fragment.viewModel.weightReminder.value?.days?.forEach { day ->
                        val context = fragment.requireContext()
                        val tag = "Weight" + day
                        Log.d("TAG", "cancelReminder: tag:$tag")
                        WorkManager.getInstance(context).cancelAllWorkByTag(tag)
                    }

                    val bundle = Bundle()
                    bundle.putString("type", "weight")
                    AnalyticsTracker.getInstance(App.context)?.logEventWithParams("setting_reminder_set_off", bundle)
                }

                // Runs after either branch to store the updated reminder; the same object is both
                // the use case input and the argument to SaveWeightReminderAction.
                val model = fragment.viewModel
                val weight = fragment.viewModel.weightReminder.value!!
                model.updateWeightUseCase.execute(
                    ErrorIgnorer,
                    NoOpAction,
                    SaveWeightReminderAction(model, weight),
                    weight
                )


            }
            7 -> {
                // A missing privacy text becomes an empty string, so the bundle always holds the
                // "privacy" key.
                val privacy = fragment.viewModel.privacyPolicy.value ?: ""
                val controller = fragment.findNavController()
                val bundle = Bundle()
                bundle.putString("privacy", privacy)
                controller.navigate(
                    R.id.action_settingMainFragment_to_tribuneUserPrivacyFragment2, bundle
                )
            }
            8 -> {

                // isRefreshing decides the direction here: true marks every meal reminder active
                // and schedules it, false marks it inactive and cancels work tagged with the meal
                // name.
                fragment.viewModel.mealReminders.value?.forEach { item ->
                    if (fragment.viewModel.isRefreshing.value!!) {
                        item.isActive = true
                        ReminderScheduler.scheduleVelveLin(
                            fragment.requireContext(),
                            item
                        )
                    } else {
                        item.isActive = false
                        val context = fragment.requireContext()
                        val tag = item.meal
                        Log.d("TAG", "cancelReminder: tag:$tag")
                        WorkManager.getInstance(context).cancelAllWorkByTag(tag)
                    }
                }
                val model = fragment.viewModel
                // Copied after the loop, so the list carries the isActive changes; the items are
                // the same objects held by the LiveData, only the list is new.
                val meals = fragment.viewModel.mealReminders.value!!.toMutableList()
                model.updateMealsUseCase.execute(
                    ErrorIgnorer,
                    NoOpUnitFunction,
                    SaveMealRemindersAction(model, meals),
                    meals
                )

            }
            // Opens the phone number sheet prefilled with the username, or with an empty string
            // when none is set.
            9 ->
                PhoneNumberBottomSheet(fragment.viewModel.username.value ?: "").show(
                    fragment.parentFragmentManager,
                    ""
                )
            10 -> {
                // Actions 10 and 11 switch to dark mode only when it is currently off, mirroring
                // actions 1 and 2 with MODE_NIGHT_YES and the analytics type "on".
                val isDarkBoolToLight = fragment.viewModel.isDarkMode.value
                if (!isDarkBoolToLight!!) {
                    // Dark mode is off, so switch to the dark theme
                    fragment.viewModel.isDarkMode.value = true
                    fragment.viewModel.bentoMainPreferences.setThemeMode(AppCompatDelegate.MODE_NIGHT_YES)
                    val bundle = Bundle()
                    bundle.putString("type", "on")
                    AnalyticsTracker.getInstance(App.context)?.logEventWithParams("setting_dark_mode_changed", bundle)
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        App.optionalFlag = true
                    }
                    App.firstLaunch = true
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }
            }

            11 -> {
                val isDarkBoolToLight = fragment.viewModel.isDarkMode.value
                if (!isDarkBoolToLight!!) {
                    // Dark mode is off, so switch to the dark theme
                    fragment.viewModel.isDarkMode.value = true
                    fragment.viewModel.bentoMainPreferences.setThemeMode(AppCompatDelegate.MODE_NIGHT_YES)

                    val bundle = Bundle()
                    bundle.putString("type", "on")
                    AnalyticsTracker.getInstance(App.context)?.logEventWithParams("setting_dark_mode_changed", bundle)
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        App.optionalFlag = true
                    }
                    App.firstLaunch = true
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }
            }
            12 -> {
                val sheet = BirthdateEditSheet()
                fragment.adapter = sheet
                sheet.show(fragment.childFragmentManager, fragment.adapter?.tag)
            }

            13 -> {
                // Opens the blocked accounts screen with an empty argument bundle.
                fragment.findNavController().navigate(
                    R.id.action_settingMainFragment_to_tribuneUserBlockedAccountsFragment2, Bundle()
                )
            }

            14 -> {
                // Opens the email sheet prefilled with the stored email, or with an empty string
                // when none is set.
                EmailSheet(fragment.viewModel.email.value ?: "").show(
                    fragment.parentFragmentManager,
                    ""
                )
            }

            15 -> {
                // The meal list is turned into an array for the direction's argument; a null list
                // skips navigation.
                fragment.viewModel.mealReminders.value?.toTypedArray()?.let {
                    SettingMainFragmentDirections.ActionToMealFragment(
                        it
                    )
                }?.let {
                    fragment.findNavController().navigate(
                        it
                    )
                }
            }

            16 -> {
                val sheet = HeightEditSheet()
                fragment.adapter = sheet
                sheet.show(fragment.childFragmentManager, fragment.adapter?.tag)
            }



            17 -> {
                fragment.findNavController().navigate(
                    R.id.action_settingMainFragment_to_faq_graph2, Bundle()
                )
                // After navigating to the FAQ graph, the divider is hidden, the history badge
                // cleared and the activity result set with hideBadge "true"; the !! throws if
                // binding is null.
                fragment.binding!!.divider.visibility = View.GONE
                MainActivity.clearHistoryBadge()
                fragment.activity?.setResult(Activity.RESULT_OK, Intent().putExtra("hideBadge", "true"))
            }


            else -> {
                // waterReminderEnabled holds the wanted state and must not be null; when true,
                // each main meal gets a one-shot water reminder timed from its meal time.
                if (fragment.viewModel.waterReminderEnabled.value!!) {

                    fragment.trackEvent("setting_reminder_set_on")

                    fragment.viewModel.mealReminders.value?.forEach {
                        // snack1, snack2 and snack3 are skipped; return@forEach only moves on to
                        // the next meal.
                        if (it.meal == "snack1" || it.meal == "snack2" || it.meal == "snack3") {
                            // Water reminders are only set for the main meals, not for snacks
                            return@forEach
                        }

                        val con = fragment.requireContext()
                        // A new entity is built from the item's fields, so renaming meal and
                        // message below leaves the view model's reminder unchanged.
                        val cal = VelveLinEntity(
                            it.id,
                            it.workId,
                            it.meal,
                            it.message,
                            it.hour,
                            it.minute,
                            it.isActive
                        )
                        val data: Data
                        // An empty Constraints object, so the work waits on no device conditions.
                        val constraints = Constraints.Builder()
                            .build()

                        // The water reminder fires 30 minutes before the meal time
                        val now: Calendar = Calendar.getInstance()

                        val target = now.clone() as Calendar
                        var hour =
                            cal.hour
                        // Subtracting 30 minutes borrows an hour when the minutes go negative:
                        // 8:15 becomes 7:45, and 0:10 becomes hour -1 with 40 minutes, which wraps
                        // to 23:40.
                        var min = cal.minute - 30
                        if (min < 0) {
                            min += 60
                            hour -= 1
                            if (hour < 0) {
                                hour += 24
                            }
                        }
                        target[Calendar.HOUR_OF_DAY] = hour
                        target[Calendar.MINUTE] = min
                        target[Calendar.SECOND] = 0

                        // A time already past today moves to tomorrow: at 9:00, a 7:45 target
                        // becomes 7:45 the next day, a delay of 22 h 45 min.
                        if (target.before(now)) {
                            target.add(Calendar.HOUR_OF_DAY, 24)
                        }

                        var time = target.timeInMillis - now.timeInMillis
                        // A zero delay is replaced by one full day.
                        if (time == 0L) {
                            time = TimeUnit.DAYS.toMillis(1)
                            Log.d("TAG", "setReminderWater: time is zero:$time")
                        }

                        // The message becomes a fixed prefix plus the meal title, and the meal
                        // name gains the suffix "Water", so a meal "lunch" would give
                        // "lunchWater", used as both work tag and unique work name.
                        cal.message = "یاد آوری برای خوردن آب " + DateUtils.getMealTitle(cal.meal)
                        cal.meal = cal.meal + "Water"
                        Log.d("TAG", "setReminderWater: time:$time meal:${cal.meal}")

                        // The whole entity is serialized to JSON with Jackson and handed to
                        // PeriodicBackgroundNotification under the key "Meal", with channelId
                        // "WaterReminder".
                        val mealString = ObjectMapper().writeValueAsString(cal)

                        data = Data.Builder()
                            .putString("Meal", mealString)
                            .putString("channelId", "WaterReminder")
                            .build()

                        val workRequest: WorkRequest =
                            OneTimeWorkRequest.Builder(PeriodicBackgroundNotification::class.java)
                                .setConstraints(constraints)
                                .setInitialDelay(
                                    time,
                                    TimeUnit.MILLISECONDS
                                )
                                .setInputData(data)
                                .addTag(cal.meal)
                                .build()

                        val id = workRequest.id.toString()


                        // Unique work named after the meal with REPLACE means enabling again
                        // replaces a pending water job for that meal instead of queuing a second
                        // one.
                        WorkManager.getInstance(con)
                            .beginUniqueWork(
                                cal.meal,
                                ExistingWorkPolicy.REPLACE,
                                workRequest as OneTimeWorkRequest
                            )
                            .enqueue()


                    }

                }
                else {

                    fragment.trackEvent("setting_reminder_set_off")
                    // Turning water reminders off cancels, for every meal including snacks, the
                    // tag meal name plus "Water" that the on branch gives its work.
                    fragment.viewModel.mealReminders.value?.forEach {
                        val context = fragment.requireContext()
                        val tag = it.meal + "Water"
                        Log.d("TAG", "cancelReminder: tag:$tag")
                        WorkManager.getInstance(context).cancelAllWorkByTag(tag)
                    }


                }

            }
        }
    }
}
