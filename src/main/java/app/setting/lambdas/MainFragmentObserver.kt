/*
 * One Observer class serves several live values of the settings screen. The fixed caseIndex picks
 * the branch, and each branch casts the incoming value to the type it expects, so an index paired
 * with the wrong value throws on the cast. The branches act on the fragment's viewModel, adapter
 * and progressDialog. The logout branch dismisses the progressDialog that FragmentLoadingCallback
 * stores and then opens SplashActivity. The reminder branches rebuild WorkManager work through
 * ReminderScheduler, and the switch branches write booleans to bentoMainPreferences.
 */
package app.setting.lambdas

import android.content.Intent
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.diet.util.AnalyticsTracker
import com.example.karafslitycs.databaseKL.KLDataBase
import androidx.work.WorkManager
import app.blog.prefs.SecurePreferences
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.webengage.sdk.android.WebEngage
import ir.norrenix.diet.application.App
import ir.norrenix.diet.database.DataBaseRoom
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.WeightReminderEntity
import ir.norrenix.diet.main.dashboard.setting.view.main.SettingMainFragment
import ir.norrenix.diet.splash.SplashActivity
import ir.norrenix.diet.utils.Keys
import app.reminder.scheduling.ReminderScheduler
import session.AppContextHolder
import session.LyticsPreferences
import session.TokenStore

/**
 * Observer shared by the settings screen; [caseIndex] selects which live value it handles.
 */
class MainFragmentObserver(
    private val fragment: SettingMainFragment,
    private val caseIndex: Int,
) : Observer<Any?> {
    /**
     * Expected value types are: case 0 and case 5 take a String?, case 1, case 3, case 6 and the
     * default take a Boolean, case 2 takes a WeightReminderEntity, and case 4 takes a
     * List<VelveLinEntity>?.
     */
    override fun onChanged(it: Any?) {
        when (caseIndex) {
            0 -> {
                // A null or empty message shows no toast, but the adapter is still made
                // cancelable.
                val message = it as String?
                if (!message.isNullOrEmpty()) {
                    Toast.makeText(
                        fragment.requireContext(),
                        message,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
                fragment.adapter?.isCancelable = true
                fragment.adapter?.isCancelable = true
            }
            1 -> {
                // Only true runs the teardown, and false leaves everything as it is. A null value
                // throws on the cast.
                if (it as Boolean) {
                    // Google sign-out is tried only when an email is stored and a Google account
                    // is signed in on the device; otherwise the teardown goes on without it.
                    val email = fragment.viewModel.email.value
                    if (!email.isNullOrEmpty()) {
                        if (GoogleSignIn.getLastSignedInAccount(fragment.requireContext()) != null) {
                            // Default sign-in options with the app's server client id, used to sign out
                            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                .requestIdToken(Keys.getGoogleAppKey())
                                .requestEmail()
                                .build()
                            GoogleSignIn.getClient(fragment.requireContext(), options).signOut()
                        }
                    }
                    WebEngage.get().user().logout()
                    // getInstance may return null, and then the event is skipped.
                    AnalyticsTracker.getInstance(App.context)?.logEvent("setting_logout_completed")
                    val model = fragment.viewModel
                    // Room tables are emptied first, and the sqlite_sequence rows below are
                    // removed afterwards through a separate SQLiteOpenHelper.
                    model.dataBaseRoom.clearAllTables()
                    val tableNames = mutableListOf(
                        "diet", "dietDay", "food", "activity_level", "target", "unit", "meal",
                        "food_meal", "foodFact", "velveLin", "comment", "commentReply",
                        "likePost", "report", "mealLog", "dietDayLog",
                    )
                    // Resets the autoincrement counters of the cleared tables
                    val helper: SQLiteOpenHelper = DataBaseRoom.DatabaseHelper(model.context)
                    // A name with no row in sqlite_sequence deletes nothing and raises no error;
                    // the helper is closed after the whole list.
                    for (name in tableNames) {
                        helper.writableDatabase.execSQL("DELETE FROM sqlite_sequence WHERE name='$name';")
                    }
                    helper.close()
                    model.bentoMainPreferences.removeAllKeys()
                    // Creating the TokenStore singleton when it is missing makes the check below
                    // pass, so the analytics store is cleared whenever AppContextHolder.context is
                    // set.
                    if (TokenStore.instance == null) {
                        TokenStore.instance = TokenStore()
                    }
                    if (TokenStore.instance != null) {
                        val appContext = AppContextHolder.context
                        // With no app context held, the token keys, KLDataBase and this
                        // WorkManager cancel are skipped; the cancel after SecurePreferences still
                        // runs on the view model's context.
                        if (appContext != null) {
                            if (LyticsPreferences.instance == null) {
                                LyticsPreferences.instance = LyticsPreferences(appContext)
                            }
                            // This is not null here, because the line above assigns it whenever it
                            // was missing.
                            val lyticsPreferences = LyticsPreferences.instance!!
                            lyticsPreferences.preferences.edit().remove("token").apply()
                            lyticsPreferences.preferences.edit().remove("repeatIntervalGetConfig").apply()
                            lyticsPreferences.preferences.edit().remove("repeatIntervalSyncEvent").apply()
                            KLDataBase.getInstance(appContext).clearAllTables()
                            WorkManager.getInstance(appContext).cancelAllWork()
                        }
                    }
                    // SecurePreferences user data is cleared on every logout, whether or not the
                    // app-context block ran.
                    SecurePreferences.getInstance(model.context).clearUserData()
                    WorkManager.getInstance(model.context).cancelAllWork()
                    // The dialog shown by FragmentLoadingCallback is made cancelable and then
                    // dismissed; if none was shown, both steps are skipped.
                    val progress = fragment.progressDialog
                    if (progress != null) {
                        progress.setCancelable(true)
                    }
                    val progress2 = fragment.progressDialog
                    if (progress2 != null) {
                        progress2.dismiss()
                    }
                    // This runs only after every store above has been cleared, so SplashActivity
                    // starts with none of that data.
                    val intent = Intent(fragment.requireContext(), SplashActivity::class.java)
                    intent.setFlags(268468224)
                    fragment.startActivity(intent)
                }
            }
            2 -> {
                // The new reminder is stored before the isSuccess check, so it is kept even when
                // rescheduling is skipped.
                val weight = it as WeightReminderEntity
                fragment.viewModel.weightReminder.value = weight
                // isSuccess must be set, because a null value throws here. When it is false, no
                // work is cancelled or scheduled.
                if (fragment.viewModel.isSuccess.value!!) {
                    val weightReminder = fragment.viewModel.weightReminder.value
                    // The days chosen before may be gone from the new reminder: every weekday's work
                    // is cancelled, the reminder's own days are enqueued again below.
                    for (day in listOf("Saturday", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday"))
                        WorkManager.getInstance(fragment.requireContext()).cancelAllWorkByTag("Weight$day")
                    // Each of the reminder's own days is cancelled again by the tag "Weight" plus
                    // the day's string form, and the tag is logged. With null days, only the
                    // weekday loop above applies.
                    if (weightReminder != null) {
                        val days = weightReminder.days
                        if (days != null) {
                            val dayIterator = days.iterator()
                            while (dayIterator.hasNext()) {
                                val context = fragment.requireContext()
                                val tag = "Weight" + dayIterator.next()
                                Log.d("TAG", "cancelReminder: tag:$tag")
                                WorkManager.getInstance(context).cancelAllWorkByTag(tag)
                            }
                        }
                    }
                    // The stored reminder is marked active before scheduling, so ReminderScheduler
                    // receives an active reminder from this path.
                    val weightReminder2 = fragment.viewModel.weightReminder.value!!
                    weightReminder2.isActive = true
                    ReminderScheduler.scheduleWeightReminders(
                        fragment.requireContext(),
                        fragment.viewModel.weightReminder.value!!,
                    )
                    val weightArgument: WeightReminderEntity? =
                        NavHostFragment.findNavController(fragment).currentBackStackEntry?.savedStateHandle?.get("weight")
                }
            }
            3 -> {
                val enabled = it as Boolean
                // Written with apply, so the value is in memory at once and reaches disk later.
                fragment.viewModel.bentoMainPreferences.prefs.edit().putBoolean("setVelveLin",
                    enabled).apply()
            }
            4 -> {
                // A null or empty list keeps the previous mealReminders, and a non-empty one
                // replaces them.
                val list = it as List<VelveLinEntity>?
                if (!list.isNullOrEmpty()) {
                    fragment.viewModel.mealReminders.value = list
                }
                // Scheduling runs only when isRefreshing is true; SaveMealRemindersAction sets
                // that flag from the first reminder's isActive. A null isRefreshing throws. Every
                // reminder in the stored list is scheduled, even when the incoming list was empty.
                if (fragment.viewModel.isRefreshing.value!!) {
                    val list2 = fragment.viewModel.mealReminders.value
                    if (list2 != null) {
                        val mealIterator = list2.iterator()
                        while (mealIterator.hasNext()) {
                            ReminderScheduler.scheduleVelveLin(
                                fragment.requireContext(),
                                mealIterator.next(),
                            )
                        }
                    }
                }
                val mealArgument: List<VelveLinEntity>? =
                    NavHostFragment.findNavController(fragment).currentBackStackEntry?.savedStateHandle?.get("meal")
            }
            5 -> {
                // Stored as given, so a null value clears the privacy policy text.
                fragment.viewModel.privacyPolicy.value = it as String?
                val privacyArgument: String? =
                    NavHostFragment.findNavController(fragment).currentBackStackEntry?.savedStateHandle?.get("privacy")
            }
            6 -> {
                // Only true closes the adapter: it is made cancelable first, then dismissed. The
                // activity result is set only while the fragment is attached.
                if (it as Boolean) {
                    fragment.adapter?.isCancelable = true
                    fragment.adapter?.dismiss()
                    val activity = fragment.activity
                    if (activity != null) {
                        activity.setResult(-1)
                    }
                }
            }
            else -> {
                // Any caseIndex outside 0 to 6, negatives included, lands here and saves the
                // Boolean under "setWaterReminder".
                val enabled = it as Boolean
                fragment.viewModel.bentoMainPreferences.prefs.edit().putBoolean("setWaterReminder",
                    enabled).apply()
            }
        }
    }
}
