package coach

import adapters.FastingPresenter
import android.app.Activity
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import app.diet.util.AnalyticsTracker
import app.diet.util.DateUtils
import calendar.CalendarTool
import datepicker.DateSelectionListener
import ir.norrenix.diet.application.App
import ir.norrenix.diet.network.models.dorlaVik.generate.FastingDiet
import ir.norrenix.diet.waterLog.data.remote.models.WaterLog
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog
import java.util.Calendar
import kotlin.Pair

/**
 * Shared callback of the coach fragment; [type] selects the handled event:
 * 0..4 are activity results, 5..11 and above are LiveData observers.
 */
class CoachFragmentCallback(
    val fragment: CoachFragment,
    val type: Int
) :
    ActivityResultCallback<ActivityResult>,
    Observer<Any?>,
    DateSelectionListener {

    /**
     * The type picks the branch. Types 0, 1, 2 and the default act only on RESULT_OK; type 3 runs
     * whatever the result code is.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.coachViewModel.loadDiet()
                }
            }
            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    if (result.data != null) {
                            // With the "generate" extra, the profile is replaced by a new
                            // CalendarTool before generating. Without it, or with no data at all,
                            // the diet is reset and then reloaded.
                            if (result.data!!.hasExtra("generate")) {
                                fragment.coachViewModel.userProfile = CalendarTool()
                                fragment.coachViewModel.dorlaVik()
                            } else {
                                fragment.coachViewModel.resetDiet()
                                fragment.coachViewModel.loadDiet()
                            }
                    } else {
                        fragment.coachViewModel.resetDiet()
                        fragment.coachViewModel.loadDiet()
                    }
                    // Set on every OK result of this type, whichever branch ran above.
                    fragment.shareViewModel.needRefresh = true
                }
            }
            2 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    if (result.data != null) {
                        // Checked apart from the extras below, so "refreshPlan" can come together
                        // with any of them.
                        if (result.data!!.hasExtra("refreshPlan")) {
                            fragment.shareViewModel.needRefresh = true
                        }
                    }
                    if (result.data != null) {
                        // "needGenerate" wins over "needMyPlan". The two post pairs that differ
                        // only in the second element, 0 against 1.
                        if (result.data!!.hasExtra("needGenerate")) {
                            fragment.shareViewModel.navigation.j(Pair(1, 0))
                        } else if (result.data!!.hasExtra("needMyPlan")) {
                            fragment.shareViewModel.navigation.j(Pair(1, 1))
                        } else {
                            fragment.coachViewModel.resetDiet()
                            fragment.coachViewModel.loadDiet()
                            if (fragment.coachViewModel.currentDay.d() != null) {
                                // The rating prompt needs "ratePopup" to be false and the current
                                // day's number to be 1 or 3.
                                if (!fragment.coachViewModel.preferences.prefs.getBoolean("ratePopup",false)  &&
                                    (fragment.coachViewModel.currentDay.d()!!
                                        .day.toInt() == 1 || fragment.coachViewModel.currentDay.d()!!
                                        .day.toInt() == 3)
                                ) {
                                    val date =
                                        fragment.coachViewModel.preferences.prefs.getString(
                                            "lastOpenedDate",
                                            ""
                                        )
                                    val today = DateUtils.todayFormatted
                                    // The date is stored before the dialog opens, so the prompt
                                    // shows at most once for each DateUtils.todayFormatted value.
                                    if (date != today) {
                                        fragment.coachViewModel.preferences.prefs.edit()
                                            .putString("lastOpenedDate", today
                                            ).apply()
                                        fragment.showRatingDialog()
                                    }
                                }
                            }

                        }
                    } else {
                        // Same as the branch with no matching extra above, because a null intent
                        // carries no extras.
                        fragment.coachViewModel.resetDiet()
                        fragment.coachViewModel.loadDiet()
                        if (fragment.coachViewModel.currentDay.d() != null) {
                            if (!fragment.coachViewModel.preferences.prefs.getBoolean("ratePopup",false)  &&
                                (fragment.coachViewModel.currentDay.d()!!.day.toInt() == 1|| fragment.coachViewModel.currentDay.d()!!
                                    .day.toInt() == 3)) {
                                val date = fragment.coachViewModel.preferences.prefs.getString(
                                    "lastOpenedDate",
                                    ""
                                )
                                val today = DateUtils.todayFormatted
                                if (date != today) {
                                    fragment.coachViewModel.preferences.prefs.edit()
                                        .putString("lastOpenedDate", today).apply()
                                    fragment.showRatingDialog()
                                }
                            }
                        }
                    }


                }
            }
            3 -> {
                // This type ignores the result code and prompts only on day 5, with the same
                // once-per-day guard.
                if (fragment.coachViewModel.currentDay.d() != null) {
                    if (!fragment.coachViewModel.preferences.prefs.getBoolean("ratePopup",false)  &&
                        fragment.coachViewModel.currentDay.d()!!
                            .day.toInt() == 5) {
                        val date = fragment.coachViewModel.preferences.prefs.getString(
                            "lastOpenedDate",
                            ""
                        )
                        val today = DateUtils.todayFormatted
                        if (date != today) {
                            fragment.coachViewModel.preferences.prefs.edit()
                                .putString("lastOpenedDate", today).apply()
                            fragment.showRatingDialog()
                        }
                    }
                }
            }
            else -> {
                // Any other type only flags a refresh.
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.shareViewModel.needRefresh = true
                }
            }
        }
    }

    /**
     * The value is cast by type, so a source wired to the wrong type throws ClassCastException.
     */
    override fun onChanged(o: Any?) {
        when (type) {
            5 -> {
                val list = o as List<WidgetModel>
                fragment.coachMealAdapter.items = list
                fragment.coachMealAdapter.notifyDataSetChanged()
                // The delayed runnable (type 1) runs 500 ms after the list is set.
                fragment.handler.postDelayed(CoachFragmentRunnable(fragment, 1), 500)
            }
            6 -> {
                val diet = o as FastingDiet?
                if (diet != null) {
                    // The presenter is built on the first non-null diet and reused after that. It
                    // is reset before each show.
                    if (fragment.loadingDialog == null)
                        fragment.loadingDialog = FastingPresenter(fragment.binding!!.dietActiveViewFasting)
                    fragment.loadingDialog?.reset()
                    fragment.loadingDialog?.show(
                        diet,
                        fragment.coachViewModel.fastingStartTime.d(),
                        fragment.coachViewModel.fastingEndTime.d(),
                        fragment.coachViewModel.fastingProgress.d() ?: 0
                    )
                } else {
                    fragment.loadingDialog?.reset()
                    fragment.loadingDialog?.hide()
                    // On a null diet the presenter is dropped, so the next diet builds a fresh
                    // one.
                    fragment.loadingDialog = null

                }
            }
            7 -> {
                val loading = o as Boolean
                if (loading) {
                    fragment.binding!!.calorieCard.content.visibility = View.GONE
                    fragment.binding!!.mealList.visibility = View.GONE
                    fragment.binding!!.calorieShimmer.visibility = View.VISIBLE
                    fragment.binding!!.mealShimmer.visibility = View.VISIBLE
                    fragment.binding!!.calorieShimmer.startShimmer()
                    fragment.binding!!.mealShimmer.startShimmer()
                } else {
                    // The shimmer ends 200 ms later through runnable type 0. A no-arg Handler
                    // binds to the current thread's Looper, here the main thread that LiveData
                    // observers run on.
                    Handler().postDelayed(CoachFragmentRunnable(fragment, 0), 200)

                }
            }
            8 -> {
                // userProfile must be set here, or the !! throws.
                fragment.binding!!.waterView.setWaterLog(
                    o as WaterLog,
                    fragment.coachViewModel.userProfile!!.timeInMillis
                )
            }
            9 -> {
                val loading = o as Boolean
                if (loading) {
                    fragment.binding!!.waterView.visibility = View.GONE
                    fragment.binding!!.waterShimmer.visibility = View.VISIBLE
                    fragment.binding!!.waterShimmer.startShimmer()
                } else {
                    fragment.binding!!.waterView.visibility = View.VISIBLE
                    fragment.binding!!.waterShimmer.visibility = View.GONE
                    fragment.binding!!.waterShimmer.stopShimmer()
                }
            }
            10 -> {
                val w = o as WeightLog?
                if (w == null) {
                    fragment.binding!!.waterView.setGoal(
                        fragment.coachViewModel.dietData.value?.goal ?: "fix",
                        fragment.coachViewModel.currentWeight
                    )
                    fragment.showWeightText(
                        fragment.binding!!.userWeightView.userWeight,
                        fragment.coachViewModel.currentWeight
                    )
                } else {
                    fragment.showWeightText(fragment.binding!!.userWeightView.userWeight, w.weight)
                    fragment.binding!!.waterView.setGoal(
                        fragment.coachViewModel.dietData.value?.goal ?: "fix",
                        w.weight
                    )
                }
            }
            11 -> {
                val loading = o as Boolean
                if (loading) {
                    fragment.binding!!.userWeightView.weightContent.visibility = View.GONE
                    fragment.binding!!.weightShimmer.visibility = View.VISIBLE
                    fragment.binding!!.weightShimmer.startShimmer()
                } else {
                    fragment.binding!!.userWeightView.weightContent.visibility = View.VISIBLE
                    fragment.binding!!.weightShimmer.stopShimmer()
                    fragment.binding!!.weightShimmer.visibility = View.GONE
                }

            }
            else -> {
                // Every other type carries an optional message. Null shows no toast.
                val message = o as String?
                message?.let {
                    Toast.makeText(
                        fragment.requireContext(),
                        message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun onDateSet(
        id: Int,
        cal: Calendar,
        day: Int,
        month: Int,
        year: Int
    ) {
        // If userProfile is null the date is not applied and selectedTime receives null, but
        // onDateChanged and the analytics event still run.
        fragment.coachViewModel.userProfile?.setDate(year, month, day)
        fragment.coachViewModel.selectedTime.setValue(
            fragment.coachViewModel.userProfile?.timeInMillis)
        fragment.coachViewModel.onDateChanged()

        // getInstance may return null, and then the event is skipped.
        AnalyticsTracker.getInstance(App.context)?.logEvent("diary_date_changed")
    }


}
