/*
 * Turns one fragment's view-model events and finished activity launches into screen changes. Each
 * instance is built with a fragment and an integer, and that integer alone picks which branch of
 * onActivityResult or onChanged runs, so one handler serves one source. The branches read and
 * write state reached through the fragment: its viewModel LiveData, view binding, adapter, loading
 * dialog, day-picker sheet and refresh handle, plus the static flags on MainActivity. Many
 * branches ignore null and then write null back into the LiveData they handled, so a value that
 * LiveData later replays to a new observer is not acted on twice. Branches that use
 * fragment.binding with !! need the fragment's view to exist when the value arrives.
 */
package torlaLin

import adapters.DisposableGroup
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import app.diet.util.AnalyticsTracker
import app.diet.util.DateUtils
import com.google.android.material.snackbar.Snackbar
import com.webengage.sdk.android.WebEngage
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.network.models.dorlaVik.generate.FastingDiet
import ir.norrenix.diet.plan.data.local.mapper.DietDayModel
import ir.norrenix.diet.plan.data.local.mapper.DietMealModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Handles the fragment's LiveData updates and activity results; `kind` selects which one.
class ActiveDietResultHandler(val fragment: ActiveDietFragment, val kind: Int) :
    Observer<Any?>, ActivityResultCallback<ActivityResult> {

    /**
     * Shows a custom success snackbar once a meal package has been added. The steps before the try
     * block run whenever the value is a non-null DietMealModel: the analytics event, cancelling
     * the loading dialog, and setting MainActivity.shouldRecreate. A failure while building the
     * snackbar therefore still leaves those three done. Reached only from onChanged when kind is
     * 16.
     */
    private fun showAddedSnackbar(meal: Any?) {
        // A null value returns before any side effect. A value of another type throws
        // ClassCastException here, outside the try block, so that exception reaches the caller.
        val dietMealModel = meal as DietMealModel? ?: return
        AnalyticsTracker.getInstance(App.context)?.logEvent("plan_package_submited")
        fragment.loadingDialog?.cancel()
        MainActivity.shouldRecreate = true
        // Any exception from here on is printed and swallowed. The snackbar is then not shown and
        // selectedMeal keeps its value.
        try {
            val eventData = HashMap<String, Any?>()
            eventData["meal"] = dietMealModel.meal
            // Sends the meal value under the key "meal" to the WebEngage analytics tracker before
            // any view work, so the event is sent even if building the snackbar fails later.
            WebEngage.get().analytics().track("food_package_added", eventData)
            // The snackbar's own text is empty because the visible content comes from the inflated
            // custom layout added below.
            val snackbar = Snackbar.make(fragment.requireView(), "", Snackbar.LENGTH_LONG)
            // Inflating with a null parent means the root layout params of snackbar_success_view
            // are not applied. The view gets the params of the SnackbarLayout when it is added.
            val customSnackView =
                fragment.layoutInflater.inflate(R.layout.snackbar_success_view, null)
            // A transparent background and zero padding on the snackbar's own layout let the
            // custom view supply the whole look, without the default frame around it.
            snackbar.view.setBackgroundColor(Color.TRANSPARENT)
            val snackBarLayout = snackbar.view as Snackbar.SnackbarLayout
            snackBarLayout.setPadding(0, 0, 0, 0)
            val snackbarTitle = customSnackView.findViewById<TextView>(R.id.title)
            val snackbarButton = customSnackView.findViewById<TextView>(R.id.button)
            // The title comes from the meal ratios held by the view model, or from an empty list
            // when those are null. findLast means that when several ratios share the same meal
            // value, the last one in the list wins.
            val ratios = fragment.viewModel.getMealRatios() ?: arrayListOf()
            val selectedRatio = ratios.findLast { it.meal == dietMealModel.meal }
            var mealTitle = selectedRatio?.meal_txt
            // Used when no ratio matches or the matching ratio has no meal_txt.
            // dietMealModel.meal!! throws on a null meal, and the catch below then swallows the
            // error, so no snackbar appears.
            if (mealTitle == null) {
                mealTitle = DateUtils.getMealTitle(dietMealModel.meal!!)
            }
            // Both texts put the chosen mealTitle into fixed sentences: one for the title and one
            // for the button label.
            snackbarTitle.text = "پکیج $mealTitle با موفقیت اضافه شد."
            snackbarButton.text = "برو به صفحه $mealTitle"
            // The button gets the fragment, the meal, the resolved title and the snackbar itself,
            // so the listener can act on that snackbar when tapped.
            snackbarButton.setOnClickListener(
                OpenMealDetailClickListener(
                    fragment,
                    dietMealModel,
                    mealTitle,
                    snackbar
                )
            )
            // Index 0 places the custom view before the snackbar's existing children inside its
            // layout.
            snackBarLayout.addView(customSnackView, 0)
            snackbar.show()
            // Clearing selectedMeal after the snackbar is shown means a later observer of that
            // LiveData gets null. The null check at the top then turns that into a no-op.
            fragment.viewModel.selectedMeal.value = null
        } catch (e: Exception) {
            // Only a stack trace is printed. Nothing is shown to the user when this path is taken.
            e.printStackTrace()
        }
    }

    /**
     * All three branches act only on Activity.RESULT_OK, so cancelled or failed launches change
     * nothing. Each OK branch sets isLoading to true before calling loadDietDay with
     * _navigatorDay.value!!. That value must therefore be set by the time a result comes back, or
     * the !! throws.
     */
    override fun onActivityResult(result: ActivityResult) {
        // The same kind numbers also select branches in onChanged. Any kind other than 1 or 2
        // takes the else branch here.
        when (kind) {
            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    MainActivity.GO_TO_SHOP_FROM_DASHBOARD = true
                    // Unlike the other branches, kind 1 refreshes the local food ids before
                    // reloading the day. It does not set shouldRecreate.
                    fragment.viewModel.getLocalFoodsId()
                    fragment.viewModel.isLoading.value = true
                    fragment
                        .viewModel.loadDietDay(fragment.viewModel._navigatorDay.value!!)
                }
            }
            2 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    MainActivity.shouldRecreate = true
                    fragment.viewModel.isLoading.value = true
                    fragment.viewModel.loadDietDay(fragment.viewModel._navigatorDay.value!!)
                    // Kind 2 also reloads the ElviTia count, which the kind 4 observer reads when
                    // deciding whether to show the footer.
                    fragment.viewModel.loadElviTiaCount()
                    MainActivity.GO_TO_SHOP_FROM_DASHBOARD = true
                }
            }
            else -> {
                // This branch sets shouldRecreate and reloads the day, but leaves
                // GO_TO_SHOP_FROM_DASHBOARD untouched.
                if (result.resultCode == Activity.RESULT_OK) {
                    MainActivity.shouldRecreate = true
                    fragment.viewModel.isLoading.value = true
                    fragment.viewModel.loadDietDay(fragment.viewModel._navigatorDay.value!!)
                }
            }
        }
    }

    /**
     * Casts the value according to kind, so the LiveData paired with each kind must carry the type
     * that branch expects. A mismatched type throws ClassCastException. Kinds 7, 8 and 4 cast to
     * non-null types, so a null value throws there. Kinds 1, 2, 3 and any other number not listed
     * fall into the else branch.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // Any non-null Boolean triggers loadDietData, false as well as true. Only null is
            // ignored.
            0 -> {
                if (value as Boolean? != null) {
                    fragment.viewModel.loadDietData()
                }
            }
            // Copies day-level flags and data into the meals adapter, then notifies it. There are
            // no fine-grained change notifications, so every visible row is rebound on each
            // update.
            4 -> {
                // A null value throws on this non-null cast.
                val meal = (value as DietDayModel)
                val adapter = fragment.adapter
                // hasSubscribe, isElviTia and meals must all be non-null here, or the !! throws.
                // A missing footerCount counts as 0, which hides the footer.
                adapter.showDivider = fragment.viewModel.isDietNotStarted.value!!
                adapter.showHeader = meal.isElviTia!!
                adapter.showFooter = (fragment.viewModel.elviTiaCount.value ?: 0) > 0
                // When getMealRatios returns null, the adapter gets an empty list rather than
                // keeping its old ratios.
                adapter.ratios = fragment.viewModel.getMealRatios() ?: arrayListOf()
                // toMutableList builds a new list, so the adapter gets its own copy rather than
                // the DietDayModel's list.
                adapter.meals = meal.meals!!.toMutableList()
                adapter.notifyDataSetChanged()
                // Also notifies whatever adapter mealsRecycler currently holds. The safe call
                // skips this when the recycler has no adapter yet, but binding!! throws if the
                // fragment's view is gone.
                fragment.binding!!.mealsRecycler.adapter?.notifyDataSetChanged()
            }
            // A non-null message is shown as a toast, and the loading dialog and progress state
            // are cleared. dayErrorMessage is then reset to null so the same message is not shown
            // again to a later observer.
            5 -> {
                val message = value as String?
                if (message != null) {
                    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
                    fragment.loadingDialog?.cancel()
                    // isProgressVisible is set to null, not false. The default branch of this
                    // method treats null as "nothing to do", so it neither shows nor hides the
                    // dialog.
                    fragment.viewModel.isProgressVisible.value = null
                    fragment.viewModel.dayErrorMessage.value = null
                }
            }
            // Any non-null value, true or false, ends the loading state and resets isMealUpdated
            // to null.
            6 -> {
                if (value as Boolean? != null) {
                    fragment.loadingDialog?.cancel()
                    fragment.viewModel.isProgressVisible.value = null
                    fragment.viewModel.isMealUpdated.value = null
                }
            }
            // The value must be a non-null Boolean: true starts the first shimmer, false stops it,
            // and null throws on the cast.
            7 -> {
                if (value as Boolean) {
                    fragment.binding!!.shimmerFirst.startShimmer()
                } else {
                    fragment.binding!!.shimmerFirst.stopShimmer()
                }
            }
            // Works the same way as kind 7, but drives shimmerSecond.
            8 -> {
                if (value as Boolean) {
                    fragment.binding!!.shimmerSecond.startShimmer()
                } else {
                    fragment.binding!!.shimmerSecond.stopShimmer()
                }
            }
            // Fills the summary panel for a daily fasting diet. It writes the name and two day
            // counts, marks where today sits in the week row, greys out the earlier cells on or
            // after the start day, and colours and rounds the fasting-day cells. A null diet, or
            // any type other than "daily", leaves the panel untouched.
            9 -> {
                val diet = value as FastingDiet?
                if (diet != null && diet.type == "daily") {
                    // The start date falls back to the current time when dietData or its startDate
                    // is null. In that case every "on or after start" test below counts only
                    // today.
                    val creationDate = (fragment.viewModel.dietData.value?.startDate ?: System.currentTimeMillis())
                    val dietName = (diet.name)
                    // A null fastingDays becomes an empty list, so the counts below read 0 and 7.
                    val fastingDayList = (diet.fastingDays?.toMutableList() ?: arrayListOf())
                    fragment
                        .binding!!.summaryInclude.titleText.text = dietName
                    // The subtitle formats the selectionDays string resource with the number of
                    // entries in fastingDayList, duplicates included.
                    fragment.binding!!.summaryInclude.subtitleText.text = String
                        .format(
                            fragment.binding!!.summaryInclude.subtitleText.context.resources
                                .getString(R.string.selectionDays), fastingDayList.size
                        )
                    // The value text uses 7 minus the list size. For example, 3 entries give 4.
                    // More than 7 entries give a negative number.
                    fragment.binding!!.summaryInclude.valueText.text = String
                        .format(
                            fragment.binding!!.summaryInclude.subtitleText.context.resources
                                .getString(R.string.cheatDays), 7 - fastingDayList.size
                        )
                    // The current weekday name is derived from System.currentTimeMillis in the
                    // device's default time zone.
                    val currentDate = Date()
                    val cal = Calendar.getInstance()
                    currentDate.time = System.currentTimeMillis()
                    cal.time = currentDate
                    // Locale.ENGLISH keeps the full weekday name in English whatever the device
                    // language is, so DateUtils.dayNameToIndex always receives an English name.
                    val format = SimpleDateFormat("EEEE", Locale.ENGLISH)
                    val weekday_name = format.format(currentDate)
                    // For index n from 1 to 7, exactly one marker is VISIBLE: the n-th of spacerA,
                    // spacerD, dividerFour, spacerK, spacerM, spacerG and dividerOne. The others
                    // are INVISIBLE, so they keep their space. An index outside 1 to 7 matches no
                    // branch, and every view keeps its previous state.
                    when (DateUtils.dayNameToIndex(weekday_name)) {
                        // Index 1 has no earlier cells to test. spacerC takes the left-rounded
                        // grey shape, and the other six cells have their backgrounds cleared.
                        1 -> {
                            fragment
                                .binding!!.summaryInclude.spacerA.visibility = View.VISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerD.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.dividerFour.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerK.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerM.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerG.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.dividerOne.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerC.setBackgroundResource(R.drawable.view_grey_left_round)
                            fragment
                                .binding!!.summaryInclude.spacerF.setBackgroundResource(0)
                            fragment
                                .binding!!.summaryInclude.dividerSix.setBackgroundResource(0)
                            fragment
                                .binding!!.summaryInclude.spacerL.setBackgroundResource(0)
                            fragment
                                .binding!!.summaryInclude.spacerO.setBackgroundResource(0)
                            fragment
                                .binding!!.summaryInclude.spacerI.setBackgroundResource(0)
                            fragment
                                .binding!!.summaryInclude.dividerThree.setBackgroundResource(0)
                        }
                        // From index 2 onward, each cell before the n-th is greyed when the start
                        // of the start day is on or before the start of that cell's day, counted
                        // back from today. The n-th cell gets view_grey_left_round, and later
                        // cells are cleared.
                        2 -> {
                            fragment
                                .binding!!.summaryInclude.spacerA.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerD.visibility = View.VISIBLE
                            fragment
                                .binding!!.summaryInclude.dividerFour.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerK.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerM.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerG.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.dividerOne.visibility = View.INVISIBLE
                            // This test puts today minus one day on the left side, but it is the
                            // same check as in later branches: spacerC is grey only if the diet
                            // started yesterday or earlier.
                            if (DateUtils.addDaysToStartOfDay(System.currentTimeMillis(), -1) >= DateUtils
                                    .getStartOfDay(creationDate)
                            ) {
                                fragment
                                    .binding!!.summaryInclude.spacerC.setBackgroundResource(R.drawable.view_grey)
                            } else
                                fragment
                                    .binding!!.summaryInclude.spacerC.setBackgroundResource(0)
                            fragment
                                .binding!!.summaryInclude.spacerF.setBackgroundResource(R.drawable.view_grey_left_round)
                            fragment
                                .binding!!.summaryInclude.dividerSix.setBackgroundResource(0)
                            fragment
                                .binding!!.summaryInclude.spacerL.setBackgroundResource(0)
                            fragment
                                .binding!!.summaryInclude.spacerO.setBackgroundResource(0)
                            fragment
                                .binding!!.summaryInclude.spacerI.setBackgroundResource(0)
                            fragment
                                .binding!!.summaryInclude.dividerThree.setBackgroundResource(0)
                        }
                        // Index 3 tests two earlier cells. spacerC needs a start two or more days
                        // ago, and spacerF needs one or more.
                        3 -> {
                            fragment
                                .binding!!.summaryInclude.spacerA.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerD.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.dividerFour.visibility = View.VISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerK.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerM.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerG.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.dividerOne.visibility = View.INVISIBLE
                            if (DateUtils.getStartOfDay(creationDate) <= DateUtils
                                    .addDaysToStartOfDay(
                                        System.currentTimeMillis(),
                                        -2
                                    )
                            ) {
                                fragment
                                    .binding!!.summaryInclude.spacerC.setBackgroundResource(R.drawable.view_grey)
                            } else
                                fragment
                                    .binding!!.summaryInclude.spacerC.setBackgroundResource(0)
                            if (DateUtils.getStartOfDay(creationDate) <= DateUtils
                                    .addDaysToStartOfDay(
                                        System.currentTimeMillis(),
                                        -1
                                    )
                            ) {
                                fragment
                                    .binding!!.summaryInclude.spacerF.setBackgroundResource(R.drawable.view_grey)
                            } else
                                fragment
                                    .binding!!.summaryInclude.spacerF.setBackgroundResource(0)
                            fragment
                                .binding!!.summaryInclude.dividerSix.setBackgroundResource(R.drawable.view_grey_left_round)
                            fragment
                                .binding!!.summaryInclude.spacerL.setBackgroundResource(0)
                            fragment
                                .binding!!.summaryInclude.spacerO.setBackgroundResource(0)
                            fragment
                                .binding!!.summaryInclude.spacerI.setBackgroundResource(0)
                            fragment
                                .binding!!.summaryInclude.dividerThree.setBackgroundResource(0)
                        }
                        // Worked example for index 4, with a diet that started yesterday. spacerC
                        // (today-3) and spacerF (today-2) fail and are cleared, dividerSix
                        // (today-1) passes and turns grey, spacerL becomes the left-rounded
                        // current cell, and the three cells after it are cleared.
                        4 -> {
                            fragment
                                .binding!!.summaryInclude.spacerA.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerD.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.dividerFour.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerK.visibility = View.VISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerM.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerG.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.dividerOne.visibility = View.INVISIBLE
                            if (DateUtils.getStartOfDay(creationDate) <= DateUtils
                                    .addDaysToStartOfDay(
                                        System.currentTimeMillis(),
                                        -3
                                    )
                            ) {
                                fragment
                                    .binding!!.summaryInclude.spacerC.setBackgroundResource(R.drawable.view_grey)
                            } else
                                fragment
                                    .binding!!.summaryInclude.spacerC.setBackgroundResource(0)
                            if (DateUtils.getStartOfDay(creationDate) <= DateUtils
                                    .addDaysToStartOfDay(
                                        System.currentTimeMillis(),
                                        -2
                                    )
                            ) {
                                fragment
                                    .binding!!.summaryInclude.spacerF.setBackgroundResource(R.drawable.view_grey)
                            } else
                                fragment
                                    .binding!!.summaryInclude.spacerF.setBackgroundResource(0)
                            if (DateUtils.getStartOfDay(creationDate) <= DateUtils
                                    .addDaysToStartOfDay(
                                        System.currentTimeMillis(),
                                        -1
                                    )
                            ) {
                                fragment
                                    .binding!!.summaryInclude.dividerSix.setBackgroundResource(R.drawable.view_grey)
                            } else
                                fragment
                                    .binding!!.summaryInclude.dividerSix.setBackgroundResource(0)
                            fragment
                                .binding!!.summaryInclude.spacerL.setBackgroundResource(R.drawable.view_grey_left_round)
                            fragment
                                .binding!!.summaryInclude.spacerO.setBackgroundResource(0)
                            fragment
                                .binding!!.summaryInclude.spacerI.setBackgroundResource(0)
                            fragment
                                .binding!!.summaryInclude.dividerThree.setBackgroundResource(0)
                        }
                        // Index 5 tests four earlier cells, stepping from today-4 down to today-1
                        // for spacerC, spacerF, dividerSix and spacerL. spacerO gets the rounded
                        // shape.
                        5 -> {
                            fragment
                                .binding!!.summaryInclude.spacerA.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerD.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.dividerFour.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerK.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerM.visibility = View.VISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerG.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.dividerOne.visibility = View.INVISIBLE
                            if (DateUtils.getStartOfDay(creationDate) <= DateUtils
                                    .addDaysToStartOfDay(
                                        System.currentTimeMillis(),
                                        -4
                                    )
                            ) {
                                fragment
                                    .binding!!.summaryInclude.spacerC.setBackgroundResource(R.drawable.view_grey)
                            } else
                                fragment
                                    .binding!!.summaryInclude.spacerC.setBackgroundResource(0)
                            if (DateUtils.getStartOfDay(creationDate) <= DateUtils
                                    .addDaysToStartOfDay(
                                        System.currentTimeMillis(),
                                        -3
                                    )
                            ) {
                                fragment
                                    .binding!!.summaryInclude.spacerF.setBackgroundResource(R.drawable.view_grey)
                            } else
                                fragment
                                    .binding!!.summaryInclude.spacerF.setBackgroundResource(0)
                            if (DateUtils.getStartOfDay(creationDate) <= DateUtils
                                    .addDaysToStartOfDay(
                                        System.currentTimeMillis(),
                                        -2
                                    )
                            ) {
                                fragment
                                    .binding!!.summaryInclude.dividerSix.setBackgroundResource(R.drawable.view_grey)
                            } else
                                fragment
                                    .binding!!.summaryInclude.dividerSix.setBackgroundResource(0)
                            if (DateUtils.getStartOfDay(creationDate) <= DateUtils
                                    .addDaysToStartOfDay(
                                        System.currentTimeMillis(),
                                        -1
                                    )
                            ) {
                                fragment
                                    .binding!!.summaryInclude.spacerL.setBackgroundResource(R.drawable.view_grey)
                            } else
                                fragment
                                    .binding!!.summaryInclude.spacerL.setBackgroundResource(0)
                            fragment
                                .binding!!.summaryInclude.spacerO.setBackgroundResource(R.drawable.view_grey_left_round)
                            fragment
                                .binding!!.summaryInclude.spacerI.setBackgroundResource(0)
                            fragment
                                .binding!!.summaryInclude.dividerThree.setBackgroundResource(0)
                        }
                        // Index 6 tests five earlier cells, from today-5 down to today-1. spacerI
                        // gets the rounded shape, and only dividerThree is cleared.
                        6 -> {
                            fragment
                                .binding!!.summaryInclude.spacerA.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerD.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.dividerFour.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerK.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerM.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerG.visibility = View.VISIBLE
                            fragment
                                .binding!!.summaryInclude.dividerOne.visibility = View.INVISIBLE
                            if (DateUtils.getStartOfDay(creationDate) <= DateUtils
                                    .addDaysToStartOfDay(
                                        System.currentTimeMillis(),
                                        -5
                                    )
                            ) {
                                fragment
                                    .binding!!.summaryInclude.spacerC.setBackgroundResource(R.drawable.view_grey)
                            } else
                                fragment
                                    .binding!!.summaryInclude.spacerC.setBackgroundResource(0)
                            if (DateUtils.getStartOfDay(creationDate) <= DateUtils
                                    .addDaysToStartOfDay(
                                        System.currentTimeMillis(),
                                        -4
                                    )
                            ) {
                                fragment
                                    .binding!!.summaryInclude.spacerF.setBackgroundResource(R.drawable.view_grey)
                            } else
                                fragment
                                    .binding!!.summaryInclude.spacerF.setBackgroundResource(0)
                            if (DateUtils.getStartOfDay(creationDate) <= DateUtils
                                    .addDaysToStartOfDay(
                                        System.currentTimeMillis(),
                                        -3
                                    )
                            ) {
                                fragment
                                    .binding!!.summaryInclude.dividerSix.setBackgroundResource(R.drawable.view_grey)
                            } else
                                fragment
                                    .binding!!.summaryInclude.dividerSix.setBackgroundResource(0)
                            if (DateUtils.getStartOfDay(creationDate) <= DateUtils
                                    .addDaysToStartOfDay(
                                        System.currentTimeMillis(),
                                        -2
                                    )
                            ) {
                                fragment
                                    .binding!!.summaryInclude.spacerL.setBackgroundResource(R.drawable.view_grey)
                            } else
                                fragment
                                    .binding!!.summaryInclude.spacerL.setBackgroundResource(0)
                            if (DateUtils.getStartOfDay(creationDate) <= DateUtils
                                    .addDaysToStartOfDay(
                                        System.currentTimeMillis(),
                                        -1
                                    )
                            ) {
                                fragment
                                    .binding!!.summaryInclude.spacerO.setBackgroundResource(R.drawable.view_grey)
                            } else
                                fragment
                                    .binding!!.summaryInclude.spacerO.setBackgroundResource(0)
                            fragment
                                .binding!!.summaryInclude.spacerI.setBackgroundResource(R.drawable.view_grey_left_round)
                            fragment
                                .binding!!.summaryInclude.dividerThree.setBackgroundResource(0)
                        }
                        // Index 7 tests all six earlier cells, from today-6 down to today-1.
                        // dividerThree, the last cell, gets the rounded shape, so no cell is
                        // cleared unconditionally.
                        7 -> {
                            fragment
                                .binding!!.summaryInclude.spacerA.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerD.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.dividerFour.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerK.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerM.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.spacerG.visibility = View.INVISIBLE
                            fragment
                                .binding!!.summaryInclude.dividerOne.visibility = View.VISIBLE
                            if (DateUtils.getStartOfDay(creationDate) <= DateUtils
                                    .addDaysToStartOfDay(
                                        System.currentTimeMillis(),
                                        -6
                                    )
                            ) {
                                fragment
                                    .binding!!.summaryInclude.spacerC.setBackgroundResource(R.drawable.view_grey)
                            } else
                                fragment
                                    .binding!!.summaryInclude.spacerC.setBackgroundResource(0)
                            if (DateUtils.getStartOfDay(creationDate) <= DateUtils
                                    .addDaysToStartOfDay(
                                        System.currentTimeMillis(),
                                        -5
                                    )
                            ) {
                                fragment
                                    .binding!!.summaryInclude.spacerF.setBackgroundResource(R.drawable.view_grey)
                            } else
                                fragment
                                    .binding!!.summaryInclude.spacerF.setBackgroundResource(0)
                            if (DateUtils.getStartOfDay(creationDate) <= DateUtils
                                    .addDaysToStartOfDay(
                                        System.currentTimeMillis(),
                                        -4
                                    )
                            ) {
                                fragment
                                    .binding!!.summaryInclude.dividerSix.setBackgroundResource(R.drawable.view_grey)
                            } else
                                fragment
                                    .binding!!.summaryInclude.dividerSix.setBackgroundResource(0)
                            if (DateUtils.getStartOfDay(creationDate) <= DateUtils
                                    .addDaysToStartOfDay(
                                        System.currentTimeMillis(),
                                        -3
                                    )
                            ) {
                                fragment
                                    .binding!!.summaryInclude.spacerL.setBackgroundResource(R.drawable.view_grey)
                            } else
                                fragment
                                    .binding!!.summaryInclude.spacerL.setBackgroundResource(0)
                            if (DateUtils.getStartOfDay(creationDate) <= DateUtils
                                    .addDaysToStartOfDay(
                                        System.currentTimeMillis(),
                                        -2
                                    )
                            ) {
                                fragment
                                    .binding!!.summaryInclude.spacerO.setBackgroundResource(R.drawable.view_grey)
                            } else
                                fragment
                                    .binding!!.summaryInclude.spacerO.setBackgroundResource(0)
                            if (DateUtils.getStartOfDay(creationDate) <= DateUtils
                                    .addDaysToStartOfDay(
                                        System.currentTimeMillis(),
                                        -1
                                    )
                            ) {
                                fragment
                                    .binding!!.summaryInclude.spacerI.setBackgroundResource(R.drawable.view_grey)
                            } else
                                fragment
                                    .binding!!.summaryInclude.spacerI.setBackgroundResource(0)
                            fragment
                                .binding!!.summaryInclude.dividerThree.setBackgroundResource(R.drawable.view_grey_left_round)
                        }
                    }
                    // From here on, seven cells are styled from fastingDayList: spacerB, spacerE,
                    // dividerFive, spacerJ, spacerN, spacerH and dividerTwo, matched in order to
                    // the strings "1" to "7". A cell is yellow when its own string is present and
                    // blue otherwise. Its rounding depends on which neighbouring strings are
                    // present. findLast only serves as a presence test, so duplicate entries
                    // change nothing, and entries other than "1" to "7" are ignored here.
                    val spacerGLastSelect = fastingDayList?.findLast { it == "1" }
                    val spacerHLastSelect = fastingDayList?.findLast { it == "2" }
                    // spacerB has only a following neighbour. Yellow becomes yellow_right_round
                    // when "2" is present, or yellow_round when it is absent. Blue becomes
                    // blue_round when "2" is present, or blue_right_round when it is absent.
                    if (spacerGLastSelect != null) {
                        if (spacerHLastSelect != null) {
                            fragment
                                .binding!!.summaryInclude.spacerB.setBackgroundResource(R.drawable.view_yellow_right_round)
                        } else
                            fragment
                                .binding!!.summaryInclude.spacerB.setBackgroundResource(R.drawable.view_yellow_round)

                    } else {
                        if (spacerHLastSelect != null) {
                            fragment
                                .binding!!.summaryInclude.spacerB.setBackgroundResource(R.drawable.view_blue_round)
                        } else
                            fragment
                                .binding!!.summaryInclude.spacerB.setBackgroundResource(R.drawable.view_blue_right_round)
                    }
                    // spacerE looks at "1" before it and "3" after it. These values repeat the
                    // earlier lookups for "1" and "2", with new names.
                    val spacerELastSelect = fastingDayList?.findLast { it == "1" }
                    val spacerFLastSelect = fastingDayList?.findLast { it == "2" }
                    val spacerGLastSelect1 = fastingDayList?.findLast { it == "3" }
                    // Rules for a yellow middle cell: both neighbours present gives plain
                    // view_yellow, neither gives yellow_round, only the previous gives
                    // yellow_left_round, and only the next gives yellow_right_round. Example: the
                    // list ["2", "3"] has no "1" but has "3", so spacerE becomes
                    // yellow_right_round.
                    if (spacerFLastSelect != null) {
                        if (spacerELastSelect != null && spacerGLastSelect1 != null) {
                            fragment
                                .binding!!.summaryInclude.spacerE.setBackgroundResource(R.drawable.view_yellow)
                        } else if (spacerELastSelect == null && spacerGLastSelect1 == null) {
                            fragment
                                .binding!!.summaryInclude.spacerE.setBackgroundResource(R.drawable.view_yellow_round)
                        } else if (spacerELastSelect != null && spacerGLastSelect1 == null) {
                            fragment
                                .binding!!.summaryInclude.spacerE.setBackgroundResource(R.drawable.view_yellow_left_round)
                        } else
                            fragment
                                .binding!!.summaryInclude.spacerE.setBackgroundResource(R.drawable.view_yellow_right_round)
                    } else {
                        // The blue mapping differs from the yellow one: both neighbours give
                        // blue_round, neither gives plain view_blue, only the previous gives
                        // blue_right_round, and only the next gives blue_left_round.
                        if (spacerELastSelect != null && spacerGLastSelect1 != null) {
                            fragment
                                .binding!!.summaryInclude.spacerE.setBackgroundResource(R.drawable.view_blue_round)
                        } else if (spacerELastSelect == null && spacerGLastSelect1 == null) {
                            fragment
                                .binding!!.summaryInclude.spacerE.setBackgroundResource(R.drawable.view_blue)
                        } else if (spacerELastSelect != null && spacerGLastSelect1 == null) {
                            fragment
                                .binding!!.summaryInclude.spacerE.setBackgroundResource(R.drawable.view_blue_right_round)
                        } else
                            fragment
                                .binding!!.summaryInclude.spacerE.setBackgroundResource(R.drawable.view_blue_left_round)


                    }
                    // dividerFive applies the same middle-cell rules to "3", with "2" before and
                    // "4" after. With ["2", "3"], "2" is present and "4" absent, so it becomes
                    // yellow_left_round.
                    val spacerFLastSelect1 = fastingDayList?.findLast { it == "2" }
                    val spacerGLastSelect2 = fastingDayList?.findLast { it == "3" }
                    val spacerHLastSelect1 = fastingDayList?.findLast { it == "4" }
                    if (spacerGLastSelect2 != null) {
                        if (spacerFLastSelect1 != null && spacerHLastSelect1 != null) {
                            fragment
                                .binding!!.summaryInclude.dividerFive.setBackgroundResource(R.drawable.view_yellow)
                        } else if (spacerFLastSelect1 == null && spacerHLastSelect1 == null) {
                            fragment
                                .binding!!.summaryInclude.dividerFive.setBackgroundResource(R.drawable.view_yellow_round)
                        } else if (spacerFLastSelect1 != null && spacerHLastSelect1 == null) {
                            fragment
                                .binding!!.summaryInclude.dividerFive.setBackgroundResource(R.drawable.view_yellow_left_round)
                        } else
                            fragment
                                .binding!!.summaryInclude.dividerFive.setBackgroundResource(R.drawable.view_yellow_right_round)
                    } else {
                        if (spacerFLastSelect1 != null && spacerHLastSelect1 != null) {
                            fragment
                                .binding!!.summaryInclude.dividerFive.setBackgroundResource(R.drawable.view_blue_round)
                        } else if (spacerFLastSelect1 == null && spacerHLastSelect1 == null) {
                            fragment
                                .binding!!.summaryInclude.dividerFive.setBackgroundResource(R.drawable.view_blue)
                        } else if (spacerFLastSelect1 != null && spacerHLastSelect1 == null) {
                            fragment
                                .binding!!.summaryInclude.dividerFive.setBackgroundResource(R.drawable.view_blue_right_round)
                        } else
                            fragment
                                .binding!!.summaryInclude.dividerFive.setBackgroundResource(R.drawable.view_blue_left_round)
                    }
                    // spacerJ applies the middle-cell rules to "4", with neighbours "3" and "5".
                    // With ["2", "3"] it is blue with only the previous neighbour present, so it
                    // gets blue_right_round.
                    val spacerGLastSelect3 = fastingDayList?.findLast { it == "3" }
                    val spacerHLastSelect2 = fastingDayList?.findLast { it == "4" }
                    val spacerILastSelect = fastingDayList?.findLast { it == "5" }
                    if (spacerHLastSelect2 != null) {
                        if (spacerGLastSelect3 != null && spacerILastSelect != null) {
                            fragment
                                .binding!!.summaryInclude.spacerJ.setBackgroundResource(R.drawable.view_yellow)
                        } else if (spacerGLastSelect3 == null && spacerILastSelect == null) {
                            fragment
                                .binding!!.summaryInclude.spacerJ.setBackgroundResource(R.drawable.view_yellow_round)
                        } else if (spacerGLastSelect3 != null && spacerILastSelect == null) {
                            fragment
                                .binding!!.summaryInclude.spacerJ.setBackgroundResource(R.drawable.view_yellow_left_round)
                        } else
                            fragment
                                .binding!!.summaryInclude.spacerJ.setBackgroundResource(R.drawable.view_yellow_right_round)
                    } else {
                        if (spacerGLastSelect3 != null && spacerILastSelect != null) {
                            fragment
                                .binding!!.summaryInclude.spacerJ.setBackgroundResource(R.drawable.view_blue_round)
                        } else if (spacerGLastSelect3 == null && spacerILastSelect == null) {
                            fragment
                                .binding!!.summaryInclude.spacerJ.setBackgroundResource(R.drawable.view_blue)
                        } else if (spacerGLastSelect3 != null && spacerILastSelect == null) {
                            fragment
                                .binding!!.summaryInclude.spacerJ.setBackgroundResource(R.drawable.view_blue_right_round)
                        } else
                            fragment
                                .binding!!.summaryInclude.spacerJ.setBackgroundResource(R.drawable.view_blue_left_round)
                    }
                    // spacerN applies the middle-cell rules to "5", with neighbours "4" and "6".
                    val spacerHLastSelect3 = fastingDayList?.findLast { it == "4" }
                    val spacerILastSelect1 = fastingDayList?.findLast { it == "5" }
                    val spacerJLastSelect = fastingDayList?.findLast { it == "6" }
                    if (spacerILastSelect1 != null) {
                        if (spacerHLastSelect3 != null && spacerJLastSelect != null) {
                            fragment
                                .binding!!.summaryInclude.spacerN.setBackgroundResource(R.drawable.view_yellow)
                        } else if (spacerHLastSelect3 == null && spacerJLastSelect == null) {
                            fragment
                                .binding!!.summaryInclude.spacerN.setBackgroundResource(R.drawable.view_yellow_round)
                        } else if (spacerHLastSelect3 != null && spacerJLastSelect == null) {
                            fragment
                                .binding!!.summaryInclude.spacerN.setBackgroundResource(R.drawable.view_yellow_left_round)
                        } else
                            fragment
                                .binding!!.summaryInclude.spacerN.setBackgroundResource(R.drawable.view_yellow_right_round)
                    } else {
                        if (spacerHLastSelect3 != null && spacerJLastSelect != null) {
                            fragment
                                .binding!!.summaryInclude.spacerN.setBackgroundResource(R.drawable.view_blue_round)
                        } else if (spacerHLastSelect3 == null && spacerJLastSelect == null) {
                            fragment
                                .binding!!.summaryInclude.spacerN.setBackgroundResource(R.drawable.view_blue)
                        } else if (spacerHLastSelect3 != null && spacerJLastSelect == null) {
                            fragment
                                .binding!!.summaryInclude.spacerN.setBackgroundResource(R.drawable.view_blue_right_round)
                        } else
                            fragment
                                .binding!!.summaryInclude.spacerN.setBackgroundResource(R.drawable.view_blue_left_round)
                    }
                    // spacerH applies the middle-cell rules to "6", with neighbours "5" and "7".
                    val spacerILastSelect2 = fastingDayList?.findLast { it == "5" }
                    val spacerJLastSelect1 = fastingDayList?.findLast { it == "6" }
                    val spacerKLastSelect = fastingDayList?.findLast { it == "7" }
                    if (spacerJLastSelect1 != null) {
                        if (spacerILastSelect2 != null && spacerKLastSelect != null) {
                            fragment
                                .binding!!.summaryInclude.spacerH.setBackgroundResource(R.drawable.view_yellow)
                        } else if (spacerILastSelect2 == null && spacerKLastSelect == null) {
                            fragment
                                .binding!!.summaryInclude.spacerH.setBackgroundResource(R.drawable.view_yellow_round)
                        } else if (spacerILastSelect2 != null && spacerKLastSelect == null) {
                            fragment
                                .binding!!.summaryInclude.spacerH.setBackgroundResource(R.drawable.view_yellow_left_round)
                        } else
                            fragment
                                .binding!!.summaryInclude.spacerH.setBackgroundResource(R.drawable.view_yellow_right_round)
                    } else {
                        if (spacerILastSelect2 != null && spacerKLastSelect != null) {
                            fragment
                                .binding!!.summaryInclude.spacerH.setBackgroundResource(R.drawable.view_blue_round)
                        } else if (spacerILastSelect2 == null && spacerKLastSelect == null) {
                            fragment
                                .binding!!.summaryInclude.spacerH.setBackgroundResource(R.drawable.view_blue)
                        } else if (spacerILastSelect2 != null && spacerKLastSelect == null) {
                            fragment
                                .binding!!.summaryInclude.spacerH.setBackgroundResource(R.drawable.view_blue_right_round)
                        } else
                            fragment
                                .binding!!.summaryInclude.spacerH.setBackgroundResource(R.drawable.view_blue_left_round)
                    }
                    // dividerTwo has only a previous neighbour, "6". Yellow becomes
                    // yellow_left_round when "6" is present, or yellow_round when it is absent.
                    // Blue becomes blue_round when "6" is present, or blue_left_round when it is
                    // absent.
                    val spacerJLastSelect2 = fastingDayList?.findLast { it == "6" }
                    val spacerKLastSelect1 = fastingDayList?.findLast { it == "7" }
                    if (spacerKLastSelect1 != null) {
                        if (spacerJLastSelect2 != null) {
                            fragment
                                .binding!!.summaryInclude.dividerTwo.setBackgroundResource(R.drawable.view_yellow_left_round)
                        } else
                            fragment
                                .binding!!.summaryInclude.dividerTwo.setBackgroundResource(R.drawable.view_yellow_round)
                    } else {
                        if (spacerJLastSelect2 != null) {
                            fragment
                                .binding!!.summaryInclude.dividerTwo.setBackgroundResource(R.drawable.view_blue_round)
                        } else
                            fragment
                                .binding!!.summaryInclude.dividerTwo.setBackgroundResource(R.drawable.view_blue_left_round)
                    }

                }
            }
            // Works only while the current fasting diet is "hourly". For any other type, or when
            // there is no diet, the incoming value is ignored. Inside that branch integer!! throws
            // on a null value.
            10 -> {
                val integer = value as Int?
                if (fragment.viewModel.fastingDiet.value != null && fragment
                        .viewModel.fastingDiet.value!!.type == "hourly"
                ) {
                    // The refresh handle is created once, wrapping the mealsInclude binding, and
                    // is reused on later updates until something else on the fragment clears it.
                    if (fragment.refreshHandle == null)
                        fragment
                            .refreshHandle =
                            DisposableGroup(fragment.binding!!.mealsInclude)
                    // Disposes the timer held from an earlier bind before binding again. On a
                    // freshly created group the safe call does nothing if no timer exists yet.
                    fragment.refreshHandle?.timerDisposable?.dispose()
                    // The current day defaults to 1 when _currentDay has no value. The fasting
                    // diet is read again with !!, which relies on it not changing between the
                    // check above and this call.
                    fragment
                        .refreshHandle?.bindFasting(
                            fragment.viewModel.fastingDiet.value!!,
                            fragment.viewModel._currentDay.value ?: 1, integer!!
                        )
                }
            }
            // Unlike kinds 5 and 13, mealsErrorText is reset to null even when the value was
            // already null. That is a harmless write when the message is absent.
            11 -> {
                val message = value as String?
                if (message != null) {
                    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
                }
                fragment.viewModel.mealsErrorText.value = null
            }
            // A non-null value opens a new start-day sheet built from dietData.value!!, so
            // dietData must already be loaded. The new sheet replaces any reference the fragment
            // held. isDayLoaded is then reset to null, so a replayed value does not open a second
            // sheet.
            12 -> {
                if (value as Boolean? != null) {
                    fragment.dayPickerDialog = ChangeDietStartDaySheet(fragment.viewModel.dietData.value!!, fragment)
                    fragment.dayPickerDialog!!.show(
                            fragment.parentFragmentManager,
                            fragment.dayPickerDialog!!.tag
                        )
                    fragment.viewModel.isDayLoaded.value = null
                }
            }
            // A non-null error closes the open sheet, drops the fragment's reference to it, shows
            // the message, and clears sheetError.
            13 -> {
                val message = value as String?
                if (message != null) {
                    fragment.dayPickerDialog?.dismiss()
                    fragment.dayPickerDialog = null
                    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
                    fragment.viewModel.sheetError.value = null
                }
            }
            // Any non-null value marks MainActivity for recreation and closes and drops the
            // start-day sheet.
            14 -> {
                if (value as Boolean? != null) {
                    Intent().putExtra("changeStartDay", true)
                    MainActivity.shouldRecreate = true
                    fragment.dayPickerDialog?.dismiss()
                    fragment.dayPickerDialog = null
                }
            }
            // Runs for every value, including null, because there is no null check. Each change
            // cancels the loading dialog and sets shouldRecreate.
            15 -> {
                fragment.loadingDialog?.cancel()
                MainActivity.shouldRecreate = true
            }
            // The value is passed through as-is; showAddedSnackbar does its own cast and null
            // check.
            16 -> showAddedSnackbar(value)
            else -> {
                // The default branch drives the loading dialog from a Boolean: true shows it,
                // false cancels it, and null does nothing. Kinds 1, 2, 3 and every other unlisted
                // number arrive here.
                val isLoading = value as Boolean?
                if (isLoading != null) {
                    if (isLoading) {
                        fragment.loadingDialog?.show()
                    } else {
                        fragment.loadingDialog?.cancel()
                    }
                    // Resetting isProgressVisible to null after acting means the same show or hide
                    // is not repeated for an observer that later receives the latest value.
                    fragment.viewModel.isProgressVisible.value = null
                }
            }
        }

    }
}
