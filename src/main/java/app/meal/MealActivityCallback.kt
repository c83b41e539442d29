/*
 * Serves as both an activity-result callback and a LiveData observer for MealActivity, and caseId,
 * fixed at construction, picks the branch each callback runs. The result branches set
 * activity.resultIntent and setResult so the activity's caller learns of changes, then reload data
 * through the view model. The observer branches push view-model values into the activity's
 * binding, header, shimmers, fasting summary card and food-log adapter. All state lives on the
 * activity, so each instance must be built for the activity it updates.
 */
package app.meal

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.webengage.sdk.android.WebEngage
import adapters.FastingPresenter
import app.foodlog.FoodLogAndFood
import io.sentry.Sentry
import ir.norrenix.diet.coach.view.mealDetail.MealActivity
import ir.norrenix.diet.foodAndLog.food.domain.models.AverageFactModel
import ir.norrenix.diet.plan.data.local.mapper.DietMealModel
import app.diet.util.DateUtils

class MealActivityCallback(private val activity: MealActivity, private val caseId: Int) : ActivityResultCallback<ActivityResult>,
    Observer<Any?> {
    /**
     * Case 0 adds the shop extra, case 1 adds refreshPlan and reloads both the day meal and the
     * cheat-day count, and any other caseId only sets the result and reloads the day meal.
     */
    override fun onActivityResult(p0: ActivityResult) {
        when (caseId) {
            0 -> {
                val result = p0 as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.resultIntent.putExtra("shop", true)
                    activity.setResult(Activity.RESULT_OK, activity.resultIntent)
                    activity.viewModel.updateElviTiaState()
                }
            }
            1 -> {
                val result = p0 as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.setResult(Activity.RESULT_OK, activity.resultIntent)
                    activity.resultIntent.putExtra("refreshPlan", true)
                    activity.viewModel.loadDietDayMeal()
                    activity.viewModel.run {
                        // dietId.value!! means dietId must already hold a value when this result
                        // arrives.
                        activeDietElviTiaCountLocalUseCase.execute(
                            SetIntValueAction(this),
                            IgnoreErrorAction,
                            EmptyAction,
                            NoOpAction, dietId.value!!
                        )
                    }
                }
            }
            else -> {
                val result = p0 as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.setResult(Activity.RESULT_OK, activity.resultIntent)
                    activity.viewModel.loadDietDayMeal()
                }
            }

        }
    }

    override fun onChanged(p: Any?) {
        // Only read when a case actually touches the binding
        val binding by lazy { activity.binding!! }
        // Cases 9 to 14 never read the lazy binding, so they run even when activity.binding is
        // null; case 10 reads it only through a null-safe call.
        when (caseId) {
            3 -> {
                if (p == null) return
                // Each non-null emission resets the header, replaces the adapter and layout
                // manager, and copies foods, which must not be null.
                val dietMeal = p as DietMealModel
                binding.headerLayout.setEmpty(activity.viewModel.isElviTia.value)
                binding.headerLayout.setLoading(activity.viewModel.elviTia.value)
                binding.headerLayout.setTitle(activity.viewModel.mealTitle.value)
                binding.headerLayout.setSubtitle(dietMeal.status)
                // The count comes from the last average fact, truncated: 512.8 gives 512. A null
                // list, an empty list or a null amount gives 0.
                val lastItem: Int = dietMeal.lorleTra?.lastOrNull()?.amount?.toInt() ?: 0
                binding.headerLayout.setCount(lastItem)
                binding.headerLayout.recyclerView.layoutManager =
                    LinearLayoutManager(activity.applicationContext)
                binding.headerLayout.recyclerView.adapter = activity.dietPackageFoodAdapter
                activity.dietPackageFoodAdapter.foods = dietMeal.foods!!.toMutableList()
                activity.dietPackageFoodAdapter.notifyDataSetChanged()
                // The listener is replaced on each emission, so clicks refer to the latest
                // DietMealModel.
                activity.dietPackageFoodAdapter.listener = RecipeClickListener(dietMeal, activity)
            }
            4 -> {
                // The cast needs a non-null Boolean; a null value throws here, in case 5 and in
                // the else branch.
                if (p as Boolean)
                    binding.lunchShimmer.startShimmer()
                else
                    binding.lunchShimmer.stopShimmer()
            }
            5 -> {
                if (p as Boolean)
                    binding.breakfastShimmer.startShimmer()
                else
                    binding.breakfastShimmer.stopShimmer()
            }
            6 -> {
                if (activity.viewModel.dietFastingType.value != null) {
                    // The presenter is created once from summaryCard and then reused, and its
                    // timer is disposed before each reconfigure.
                    if (activity.mealTipsHelper == null) {
                        activity.mealTipsHelper = FastingPresenter(binding.summaryCard)
                    }
                    activity.mealTipsHelper?.disposeTimer()
                    val fastingType = activity.viewModel.dietFastingType.value!!
                    val dietName = activity.viewModel.dietName.value.orEmpty()
                    // A missing day count shows as 0 and a missing diet name as an empty label.
                    val daysUntilStart = activity.viewModel.daysUntilStart.value ?: 0

                    activity.mealTipsHelper?.let {
                        it.disposeTimer()
                        it.daysUntilStart = daysUntilStart
                        it.view.labelText.text = dietName
                        when (fastingType) {
                            "hourly" -> {
                                // Pre-fasting countdown
                                it.view.cardMain.visibility = View.GONE

                                // The subtitle is the day count followed by a fixed label; with 3
                                // days left, 3 comes first and then the label.
                                it.view.subtitleText.text = StringBuilder()
                                    .append(daysUntilStart)
                                    .append(" روز تا شروع")
                                    .toString()

                                it.view.divider.visibility = View.VISIBLE
                                it.view.rootLayout.visibility = View.VISIBLE

                                it.view.progressBar.setProgress(0.0)
                                it.view.percentText.text = "00:00:00"
                                it.view.titleText.text = "00:00:00"
                            }

                            "daily" -> {
                                // Pre-fasting countdown
                                val currentDateString: String = DateUtils.convertMilliSecondToDate(date = System.currentTimeMillis())

                                // For a daily type, percentText and titleText both show the
                                // current date from DateUtils instead of a time.
                                it.view.progressBar.visibility = View.VISIBLE
                                it.view.percentText.visibility = View.VISIBLE
                                it.view.percentText.text = currentDateString
                                it.view.titleText.text = currentDateString
                                it.view.cardMain.visibility = View.GONE

                                it.view.subtitleText.text = StringBuilder()
                                    .append(daysUntilStart)
                                    .append(" روز تا شروع")
                                    .toString()

                                it.view.progressBar.setProgress(0)

                                it.view.divider.visibility = View.VISIBLE
                                it.view.rootLayout.visibility = View.VISIBLE
                            }

                            else -> {
                                // Any fasting type other than hourly or daily leaves the card to
                                // showIdle.
                                it.showIdle()
                            }
                        }
                    }

                } else {
                    // With no fasting type, the helper is stopped, reset and dropped, so the next
                    // non-null type builds a new presenter.
                    activity.mealTipsHelper?.disposeTimer()
                    activity.mealTipsHelper?.reset()
                    activity.mealTipsHelper = null
                }
            }
            7 -> {
                binding.headerLayout.setEmpty(activity.viewModel.isElviTia.value)
            }
            8 -> binding.headerLayout.setLoading(activity.viewModel.elviTia.value)
            9 -> {
                binding.headerLayout.setSubtitle(activity.viewModel.dietMeal.value?.status)
                // Each status change marks the plan for refresh in the result.
                activity.resultIntent.putExtra("refreshPlan", true)
                activity.setResult(Activity.RESULT_OK, activity.resultIntent)

                // Any exception from the analytics call is reported to Sentry so that it does not
                // escape the observer.
                try {
                    if (activity.viewModel.dietMeal.value?.status == "consumed") {
                        val attributes: MutableMap<String, String> = hashMapOf()
                        attributes["meal"] = activity.viewModel.dietMeal.value?.meal.orEmpty()
                        WebEngage.get().analytics().track("food_package_added", attributes)
                    }
                } catch (e: Exception) {
                    Sentry.captureException(e)
                }
            }
            10 -> {
                // The list must be mutable because cases 13 and 14 remove and replace entries in
                // place.
                activity.foodAdapter.items = p as MutableList<FoodLogAndFood>
                activity.foodAdapter.notifyDataSetChanged()
                activity.loadingDialog?.cancel()
                // The scroll to the bottom waits 500 ms, and if the binding is gone by then it
                // does nothing.
                activity.handler.postDelayed(
                    {
                        activity.binding?.scrollView?.fullScroll(View.FOCUS_DOWN)
                    },
                    500
                )
            }
            11 -> {
                val isSuccess = p as Boolean
                activity.loadingDialog?.cancel()
            }
            12 -> {
                // Only the first three facts are shown; fewer are shown as they are.
                activity.mealLorleTraAdapter.setItems(
                    (p as List<AverageFactModel>).take(3).toMutableList()
                )
            }
            13 -> {
                val foodsRemoved = p as List<FoodLogAndFood>
                // A dialog that is showing is only cancelled; a dialog that is hidden or missing
                // leads to the toast instead.
                activity.loadingDialog?.let {
                    if (it.isShowing)
                        it.cancel()
                    else
                        Toast.makeText(
                            activity,
                            "غذای مورد نظر حذف شد",
                            Toast.LENGTH_SHORT
                        ).show()
                } ?: Toast.makeText(
                    activity,
                    "غذای مورد نظر حذف شد",
                    Toast.LENGTH_SHORT
                ).show()
                activity.setResult(Activity.RESULT_OK, activity.resultIntent)
                val foodAdapter = activity.foodAdapter
                // Entries are found with indexOf, so equals decides the match, and unmatched
                // entries are skipped; removing several at once ends in one full redraw.
                if (foodsRemoved.size > 1) {
                    foodsRemoved.forEach {
                        val position = foodAdapter.items.indexOf(it)
                        if (position != -1 && position < foodAdapter.items.size) {
                            foodAdapter.items.removeAt(position)
                        }
                    }
                    foodAdapter.notifyDataSetChanged()
                } else {
                    // This branch expects exactly one element; after removeAt,
                    // notifyItemRangeChanged rebinds the rows that moved up.
                    val position = foodAdapter.items.indexOf(foodsRemoved[0])
                    if (position != -1 && position < foodAdapter.items.size) {
                        foodAdapter.items.removeAt(
                            position
                        )

                        foodAdapter.notifyItemRemoved(position)
                        foodAdapter.notifyItemRangeChanged(position, foodAdapter.itemCount)
                    } else foodAdapter.notifyDataSetChanged()
                }

            }
            14 -> {
                val foodEdited = p as FoodLogAndFood
                Toast.makeText(
                    activity,
                    "غذای مورد نظر ویرایش شد",
                    Toast.LENGTH_SHORT
                ).show()
                activity.setResult(Activity.RESULT_OK, activity.resultIntent)
                val foodAdapter = activity.foodAdapter
                // The edited item replaces the entry that equals it; if none matches, the list is
                // left unchanged, but the toast and setResult above have already run.
                foodAdapter.items.indexOf(foodEdited).let { index ->
                    if (index != -1 && index < foodAdapter.items.size) {
                        foodAdapter.items[index] = foodEdited
                        foodAdapter.notifyItemChanged(
                            index
                        )
                        foodAdapter.notifyItemRangeChanged(index, foodAdapter.itemCount)
                    }
                }
            }
            else -> {
                // The else branch covers caseId 2 and any other value not listed above.
                if (p as Boolean)
                    binding.dinnerShimmer.startShimmer()
                else
                    binding.dinnerShimmer.stopShimmer()
            }
        }
    }
}
