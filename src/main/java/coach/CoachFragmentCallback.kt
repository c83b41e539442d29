/*
 * Routes the coach screen's events through one class that acts as an activity-result callback, a
 * LiveData observer and a date-picker listener; the constructor's type chooses the branch each
 * method takes. Activity results reload the diet through the coach view model, flag the shared
 * view model for refresh, switch tabs, or show a rating prompt guarded by stored preferences.
 * Observed values drive the meal list, the fasting card, the water and weight views, three shimmer
 * placeholders and toasts, mostly by writing to fragment.binding, so those branches need the view
 * to be present. The date picker moves the view model's date and reloads the weight and water
 * data. The only state held here is marksStarted, which lets the coach marks start once per
 * instance.
 */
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
import persiandate.PersianDate
import datepicker.listener.DatePickerListener
import ir.norrenix.diet.application.App
import ir.norrenix.diet.network.models.dorlaVik.generate.FastingDiet
import ir.norrenix.diet.waterLog.data.remote.models.WaterLog
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog
import java.util.Calendar
import kotlin.Pair
import foodlog.model.FoodLogMealCalorie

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
    DatePickerListener {

    /**
     * Set by the first meal list (type 5) and never cleared, so only a new callback instance can
     * start the coach marks again.
     */
    private var marksStarted = false

    /**
     * The result code is checked in every branch except type 3, which weighs the rating prompt
     * whatever the result code was. Types above 3 only flag the shared view model for refresh on
     * RESULT_OK.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // Type 0: an OK result reloads the diet data without clearing loadedDates.
                    fragment.coachViewModel.loadDietData()
                }
            }
            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    if (result.data != null) {
                            // With the "generate" extra, the viewed day goes back to today before
                            // the diet is loaded again. Without it, or with no data at all, the
                            // loaded days are forgotten and the diet is reloaded.
                            if (result.data!!.hasExtra("generate")) {
                                fragment.coachViewModel.persianDate = PersianDate()
                                fragment.coachViewModel.loadDietData()
                            } else {
                                fragment.coachViewModel.loadedDates.clear()
                                fragment.coachViewModel.loadDietData()
                            }
                    } else {
                        fragment.coachViewModel.loadedDates.clear()
                        fragment.coachViewModel.loadDietData()
                    }
                    // The refresh flag is raised on every OK result of type 1, whichever reload
                    // path ran.
                    fragment.shareViewModel.isRefreshing = true
                }
            }
            2 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    if (result.data != null) {
                        // Type 2 reads the extras twice: refreshPlan only raises the refresh flag,
                        // and then needGenerate, needMyPlan or neither decide what happens next.
                        if (result.data!!.hasExtra("refreshPlan")) {
                            fragment.shareViewModel.isRefreshing = true
                        }
                    }
                    if (result.data != null) {
                        if (result.data!!.hasExtra("needGenerate")) {
                            // Pair(1, 0) and Pair(1, 1) are posted to the shared tabChangeEvent
                            // instead of reloading; needGenerate wins if both extras are present.
                            fragment.shareViewModel.tabChangeEvent.value = Pair(1, 0)
                        } else if (result.data!!.hasExtra("needMyPlan")) {
                            fragment.shareViewModel.tabChangeEvent.value = Pair(1, 1)
                        } else {
                            fragment.coachViewModel.loadedDates.clear()
                            fragment.coachViewModel.loadDietData()
                            // diet.value is read right after loadDietData is called, so the check
                            // sees whatever day is posted at that moment.
                            if (fragment.coachViewModel.diet.value != null) {
                                // The prompt needs ratePopup to be unset or false and the diet's
                                // day to be 1 or 3; for example, day 3 qualifies and day 2 does
                                // not.
                                if (!fragment.coachViewModel.bentoMainPreferences.prefs.getBoolean("ratePopup",false)  &&
                                    (fragment.coachViewModel.diet.value!!
                                        .day.toInt() == 1 || fragment.coachViewModel.diet.value!!
                                        .day.toInt() == 3)
                                ) {
                                    val date =
                                        fragment.coachViewModel.bentoMainPreferences.prefs.getString(
                                            "lastOpenedDate",
                                            ""
                                        )
                                    val today = DateUtils.todayFormatted
                                    // The date is stored before the dialog opens, so the prompt
                                    // shows at most once for each DateUtils.todayFormatted value.
                                    if (date != today) {
                                        fragment.coachViewModel.bentoMainPreferences.prefs.edit()
                                            .putString("lastOpenedDate", today
                                            ).apply()
                                        fragment.showRatingDialog()
                                    }
                                }
                            }

                        }
                    } else {
                        // With no result data, the same reload and rating check run as when no
                        // known extra is present.
                        fragment.coachViewModel.loadedDates.clear()
                        fragment.coachViewModel.loadDietData()
                        if (fragment.coachViewModel.diet.value != null) {
                            if (!fragment.coachViewModel.bentoMainPreferences.prefs.getBoolean("ratePopup",false)  &&
                                (fragment.coachViewModel.diet.value!!.day.toInt() == 1|| fragment.coachViewModel.diet.value!!
                                    .day.toInt() == 3)) {
                                val date = fragment.coachViewModel.bentoMainPreferences.prefs.getString(
                                    "lastOpenedDate",
                                    ""
                                )
                                val today = DateUtils.todayFormatted
                                if (date != today) {
                                    fragment.coachViewModel.bentoMainPreferences.prefs.edit()
                                        .putString("lastOpenedDate", today).apply()
                                    fragment.showRatingDialog()
                                }
                            }
                        }
                    }


                }
            }
            3 -> {
                // Type 3 uses the same once-a-day rating check, but only for day 5.
                if (fragment.coachViewModel.diet.value != null) {
                    if (!fragment.coachViewModel.bentoMainPreferences.prefs.getBoolean("ratePopup",false)  &&
                        fragment.coachViewModel.diet.value!!
                            .day.toInt() == 5) {
                        val date = fragment.coachViewModel.bentoMainPreferences.prefs.getString(
                            "lastOpenedDate",
                            ""
                        )
                        val today = DateUtils.todayFormatted
                        if (date != today) {
                            fragment.coachViewModel.bentoMainPreferences.prefs.edit()
                                .putString("lastOpenedDate", today).apply()
                            fragment.showRatingDialog()
                        }
                    }
                }
            }
            else -> {
                // Any other type, including 4, only raises the refresh flag on an OK result.
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.shareViewModel.isRefreshing = true
                }
            }
        }
    }

    /**
     * Each branch casts the value to the type it expects. The casts in types 7, 9 and 11 are to
     * non-null Boolean, so a null value throws there, while the List cast in type 5 checks only
     * that the value is a List.
     */
    override fun onChanged(o: Any?) {
        when (type) {
            5 -> {
                val list = o as List<FoodLogMealCalorie>
                // Replacing items and calling notifyDataSetChanged redraws the whole list on each
                // emission.
                fragment.coachMealAdapter.items = list
                fragment.coachMealAdapter.notifyDataSetChanged()
                // The delayed runnable (type 1) runs 500 ms after the list is set.
                // It starts the coach marks' chain once for this view, not again on each later list.
                if (marksStarted) return
                marksStarted = true
                fragment.handler.postDelayed(CoachFragmentRunnable(fragment, 1), 500)
            }
            6 -> {
                val diet = o as FastingDiet?
                if (diet != null) {
                    // loadingDialog holds a FastingPresenter over goalCard; it is created on the
                    // first non-null diet, then reused and reset before each bind.
                    if (fragment.loadingDialog == null)
                        fragment.loadingDialog = FastingPresenter(fragment.binding!!.goalCard)
                    fragment.loadingDialog?.reset()
                    // currentDayIndex and elviTiaCount are passed as they are, possibly null; only
                    // currentDayNumber falls back to 0.
                    fragment.loadingDialog?.bindFasting(
                        diet,
                        fragment.coachViewModel.currentDayIndex.value,
                        fragment.coachViewModel.elviTiaCount.value,
                        fragment.coachViewModel.currentDayNumber.value ?: 0
                    )
                } else {
                    // A null diet hides the card and drops the presenter, so the next non-null
                    // diet builds a fresh one.
                    fragment.loadingDialog?.reset()
                    fragment.loadingDialog?.view?.root?.visibility = View.GONE
                    fragment.loadingDialog = null

                }
            }
            7 -> {
                val loading = o as Boolean
                // While loading, the exercise content and the meal list are hidden behind shimmers
                // 1 and 2.
                if (loading) {
                    fragment.binding!!.exerciseCard.contentContainer.visibility = View.GONE
                    fragment.binding!!.recyclerView.visibility = View.GONE
                    fragment.binding!!.shimmerLayout1.visibility = View.VISIBLE
                    fragment.binding!!.shimmerLayout2.visibility = View.VISIBLE
                    fragment.binding!!.shimmerLayout1.startShimmer()
                    fragment.binding!!.shimmerLayout2.startShimmer()
                } else {
                    // Ending the loading waits 200 ms and runs the runnable's type 0, which
                    // reverses the steps above; the no-argument Handler is bound to the calling
                    // thread's looper.
                    Handler().postDelayed(CoachFragmentRunnable(fragment, 0), 200)

                }
            }
            // Type 8 binds the water view to the posted log, which may be null, and to the viewed
            // date in milliseconds.
            8 -> {
                // persianDate must be set here, or the !! throws.
                fragment.binding!!.addWaterView.bind(
                    o as WaterLog?,
                    fragment.coachViewModel.persianDate!!.millis
                )
            }
            9 -> {
                val loading = o as Boolean
                // The water view and shimmer 4 swap visibility, and the shimmer runs only while
                // loading.
                if (loading) {
                    fragment.binding!!.addWaterView.visibility = View.GONE
                    fragment.binding!!.shimmerLayout4.visibility = View.VISIBLE
                    fragment.binding!!.shimmerLayout4.startShimmer()
                } else {
                    fragment.binding!!.addWaterView.visibility = View.VISIBLE
                    fragment.binding!!.shimmerLayout4.visibility = View.GONE
                    fragment.binding!!.shimmerLayout4.stopShimmer()
                }
            }
            10 -> {
                // With no weight log, the view model's defaultWeight is used instead; either way
                // the water suggestion and the tips label get the same weight, and a missing goal
                // becomes "fix".
                val w = o as WeightLog?
                if (w == null) {
                    fragment.binding!!.addWaterView.showWaterSuggestion(
                        fragment.coachViewModel.dietData.value?.goal ?: "fix",
                        fragment.coachViewModel.defaultWeight
                    )
                    fragment.showWeightText(
                        fragment.binding!!.tipsCard.label,
                        fragment.coachViewModel.defaultWeight
                    )
                } else {
                    fragment.showWeightText(fragment.binding!!.tipsCard.label, w.weight)
                    fragment.binding!!.addWaterView.showWaterSuggestion(
                        fragment.coachViewModel.dietData.value?.goal ?: "fix",
                        w.weight
                    )
                }
            }
            11 -> {
                val loading = o as Boolean
                // The tips card and shimmer 3 swap in the same way as the water view in type 9.
                if (loading) {
                    fragment.binding!!.tipsCard.card.visibility = View.GONE
                    fragment.binding!!.shimmerLayout3.visibility = View.VISIBLE
                    fragment.binding!!.shimmerLayout3.startShimmer()
                } else {
                    fragment.binding!!.tipsCard.card.visibility = View.VISIBLE
                    fragment.binding!!.shimmerLayout3.stopShimmer()
                    fragment.binding!!.shimmerLayout3.visibility = View.GONE
                }

            }
            else -> {
                // Every other type treats the value as an optional message: null shows nothing,
                // and any other string shows a short toast.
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

    /**
     * The id, day, month and year parameters are not read; only cal sets the date.
     */
    override fun onDateSet(
        id: Int,
        cal: Calendar,
        day: Int,
        month: Int,
        year: Int
    ) {
        // If persianDate is null the date is not applied and selectedTime receives null, but
        // the weight and day reload and the analytics event still run.
        // The picked day arrives as a Gregorian calendar as well as the picker's own fields.
        if (fragment.coachViewModel.persianDate != null) fragment.coachViewModel.persianDate = PersianDate(cal)
        fragment.coachViewModel.selectedTime.setValue(
            fragment.coachViewModel.persianDate?.millis)
        // Both reloads run after the date and selectedTime have been updated.
        fragment.coachViewModel.loadWeightLog()
        fragment.coachViewModel.getDayWaterLog()

        // getInstance may return null, and then the event is skipped.
        AnalyticsTracker.getInstance(App.context)?.logEvent("diary_date_changed")
    }


}
