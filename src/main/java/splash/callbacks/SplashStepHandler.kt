/*
 * Runs the splash screen's start-up chain: each instance is bound to one step number and, when its
 * observed value changes, does that step's work, mostly by starting a use case on the activity's
 * view model whose callbacks report back by setting view-model flags. Steps share the activity's
 * view model and its preferences, plus the process-wide TokenStore and LyticsPreferences
 * singletons, created on first need. The observed value's type depends on the step, so each
 * instance must observe the matching source. As an activity-result callback, the same class either
 * repeats the version check or closes the activity.
 */
package splash.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.example.karafslitycs.syncData.KarafsLyticsPeriodicGetConfigs
import com.example.karafslitycs.syncData.KarafsLyticsPeriodicSyncData
import ir.norrenix.diet.logs.data.remote.models.Identifier
import ir.norrenix.diet.logs.data.remote.models.ParamsAddLog
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.splash.SplashActivity
import ir.norrenix.diet.user.data.remote.response.checkVersion.ResponseCheckVersion
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import session.AppContextHolder
import session.LyticsPreferences
import session.TokenStore

/**
 * Observer and activity-result callback of [SplashActivity].
 *
 * [step] tells which splash step the observed value belongs to; each step starts the next one.
 */
class SplashStepHandler(
    val activity: SplashActivity,
    val step: Int
) : Observer<Any?>, ActivityResultCallback<ActivityResult> {

    /**
     * Only steps 0 and 6 read t; the others ignore it, so for them any change, even null, just
     * triggers the step.
     */
    override fun onChanged(t: Any?) {
        when (step) {
            0 -> {
                // Non-null cast: null or any other type throws, so step 0 must observe only the
                // version-check result.
                val version = t as ResponseCheckVersion
                // Only a strictly greater version shows the update dialog, e.g. 15089 does, while
                // 15088 continues start-up; showing the dialog skips profile loading, so the chain
                // stops here.
                if (version.version > 15088) {
                    activity.viewModel.preferences.prefs.edit().putInt("updateVersion", version.version).apply()
                    activity.viewModel.preferences.prefs.edit().putBoolean("updateIsForce", version.isForce).apply()
                    activity.showUpdateDialog(version.isForce, version.address, false)
                } else {
                    // The stored token, or an empty string when none is stored, is copied into
                    // LyticsPreferences before the profile loads.
                    val token = activity.viewModel.preferences.prefs.getString("token", "") ?: ""
                    if (TokenStore.instance == null) {
                        TokenStore.instance = TokenStore()
                    }
                    if (TokenStore.instance != null) {
                        // Without an application context LyticsPreferences cannot be built, so the
                        // copy is skipped and the step goes straight to loading the profile.
                        val context = AppContextHolder.context
                        if (context != null) {
                            if (LyticsPreferences.instance == null) {
                                LyticsPreferences.instance = LyticsPreferences(context)
                            }
                            // Overwrites any earlier value, even with an empty string.
                            LyticsPreferences.instance!!.preferences.edit().putString("token", token).apply()
                        }
                    }
                    activity.viewModel.loadUserProfile()
                }
            }
            1 -> {
                activity.viewModel.loadUserProfile()
            }
            2 -> {
                val viewModel = activity.viewModel
                // Both result callbacks set flagTwo: one after saving the expire date, the other
                // on any response whose message is not refresh_token_is_empty, so only that
                // message leaves flagTwo untouched.
                viewModel.checkUserSubscriptionUseCase.execute(
                    SaveSubscriptionExpireDate(viewModel),
                    NotifyIfNotRefreshTokenEmpty(viewModel),
                    NoOpZeroArgCallbackFive
                )
            }
            3 -> {
                // Schedules two periodic background jobs, each only when a context exists; both
                // need a connected network and back off linearly from 10,000 ms, so retries wait
                // about 10, 20, 30 seconds and so on.
                if (TokenStore.instance == null) {
                    TokenStore.instance = TokenStore()
                }
                if (TokenStore.instance != null) {
                    val context = AppContextHolder.context
                    if (context != null) {
                        val constraints = Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                        if (LyticsPreferences.instance == null) {
                            LyticsPreferences.instance = LyticsPreferences(context)
                        }
                        // Defaults to 24 hours, 86,400,000 ms; WorkManager raises any value below
                        // its 15-minute minimum.
                        val interval = LyticsPreferences.instance!!.preferences
                            .getLong("repeatIntervalSyncEvent", TimeUnit.HOURS.toMillis(24L))
                        val request = PeriodicWorkRequest.Builder(
                            KarafsLyticsPeriodicGetConfigs::class.java,
                            interval,
                            TimeUnit.MILLISECONDS
                        )
                            .addTag("KARAFS_TAG_GET_CONFIGS_2")
                            .setConstraints(constraints)
                            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                            .build()
                        // KEEP leaves an already-enqueued job under this name as it is, so
                        // repeating this step neither duplicates the job nor applies a changed
                        // interval.
                        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                            "KARAFS_GET_CONFIGS_2_WORK_NAME",
                            ExistingPeriodicWorkPolicy.KEEP,
                            request
                        )
                    }
                }
                if (TokenStore.instance == null) {
                    TokenStore.instance = TokenStore()
                }
                if (TokenStore.instance != null) {
                    val context = AppContextHolder.context
                    if (context != null) {
                        val constraints = Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                        if (LyticsPreferences.instance == null) {
                            LyticsPreferences.instance = LyticsPreferences(context)
                        }
                        // Read under a different key and defaults to 10 hours, 36,000,000 ms.
                        val interval = LyticsPreferences.instance!!.preferences
                            .getLong("repeatIntervalGetConfig", TimeUnit.HOURS.toMillis(10L))
                        val request = PeriodicWorkRequest.Builder(
                            KarafsLyticsPeriodicSyncData::class.java,
                            interval,
                            TimeUnit.MILLISECONDS
                        )
                            .addTag("KARAFS_TAG_SYNC_DATA_2")
                            .setConstraints(constraints)
                            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                            .build()
                        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                            "KARAFS_SYNC_DATA_2_WORK_NAME",
                            ExistingPeriodicWorkPolicy.KEEP,
                            request
                        )
                    }
                }
                val viewModel = activity.viewModel
                // A missing context only skips scheduling, never this water-log lookup.
                viewModel.getLastWaterLogUpdateTimeLocalUseCase.execute(
                    WaterLogsTimestampHandler(viewModel),
                    WaterLogsErrorFallback(viewModel),
                    WaterLogsRetry(viewModel),
                    NoOpAction2
                )
            }
            4 -> {
                val viewModel = activity.viewModel
                viewModel.getLastWeightLogUpdateTimeLocalUseCase.execute(
                    WeightLogsTimestampHandler(viewModel),
                    WeightLogsErrorFallback(viewModel),
                    WeightLogsRetry(viewModel),
                    NoOpZeroArgCallbackOne
                )
            }
            5 -> {
                // Locale.US keeps digits and separators independent of the device language; a
                // missing user id is sent as -.
                val viewModel = activity.viewModel
                // Logs the app-open event with the stored user id and the current time.
                val appOpenLog = ParamsAddLog(
                    viewModel.preferences.prefs.getString("id", "-") ?: "-",
                    Identifier.appOpen.toString(),
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                        .format(Calendar.getInstance().time.time)
                )
                // Only SetLoadingFlagOnComplete acts, setting flagSix; the other two callbacks
                // discard the response.
                viewModel.addUserLogsUseCase.execute(
                    IgnoreBaseResponseCallback,
                    IgnoreBaseResponseCallbackTwo,
                    SetLoadingFlagOnComplete(viewModel),
                    mutableListOf(appOpenLog)
                )
                viewModel.supportUnreadTicketCountUseCase.execute(
                    UnreadTicketCountHandler(viewModel),
                    ZeroUnreadTicketHandler(viewModel),
                    NoOpAction3
                )
            }
            6 -> {
                // Nullable cast: null counts as 0, so e.g. 3 sets the badge while 0 or null clears
                // it; a non-Int value throws.
                val previousWeightLog = t as Int?
                MainActivity.hasHistoryBadge = (previousWeightLog ?: 0) > 0
                val viewModel = activity.viewModel
                viewModel.getLastDietUpdatedTimeLocalUseCase.execute(
                    LocalFoodsIdCallback(viewModel),
                    LocalFoodsIdErrorFallback(viewModel),
                    LocalFoodsIdRetry(viewModel),
                    NoOpAction4
                )
            }
            7 -> {
                // Step 7 ends the chain; any unlisted step number takes the same path.
                activity.scheduleNavigation(50L)
            }
            else -> {
                activity.scheduleNavigation(50L)
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // Only RESULT_OK repeats the version check, passing the string play; a cancel or any other
        // code finishes the splash activity.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val viewModel = activity.viewModel
                viewModel.checkVersionUseCase.execute(
                    PostCheckVersionResult(viewModel),
                    PostResponseMessage(viewModel),
                    NoOpAction5,
                    "play"
                )
            }
            else -> activity.finish()
        }
    }
}
