/*
 * Sends a click to one of 30 screens, view models, adapters or activities. One shared
 * View.OnClickListener class handles them all. Each constructor stores its owner as target,
 * together with a fixed eventId. onClick switches on that id, casts target back to the matching
 * type and runs that owner's action. The actions close the screen, copy a value into a view model
 * and save it through the screen's presenter, reload data through a view model, or hand a
 * selection to a listener. A new owner type needs both a constructor with an unused id and a
 * branch that casts to the same type, or the cast throws ClassCastException.
 */
package coach

import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.Toast

import androidx.lifecycle.viewModelScope

import com.fasterxml.jackson.databind.ObjectMapper

import faq.ui.FaqCategoryAdapter
import hilt.injection.SupportFaqFragment
import home.members.MembersBottomSheet
import ir.norrenix.diet.R
import ir.norrenix.diet.exercise.view.search.SearchExerciseFragment
import ir.norrenix.diet.faq.view.search.FaqSearchFragment
import ir.norrenix.diet.foodAndLog.food.view.search.SearchFoodFragment
import ir.norrenix.diet.foodAndLog.foodLog.view.FoodLogChartActivity
import ir.norrenix.diet.home.view.kitchenShopping.KitchenShoppingFragment
import ir.norrenix.diet.home.view.kitchenShopping.kitchen.KitchenViewModel
import ir.norrenix.diet.home.view.kitchenShopping.shoppingList.ShoppingListViewModel
import ir.norrenix.diet.home.view.members.HomeMembersViewModel
import ir.norrenix.diet.home.view.members.bottomSheetHomeRequests.FenveVexRequestsViewModel
import ir.norrenix.diet.main.dashboard.setting.view.meal.MealFragment
import ir.norrenix.diet.main.dashboard.waterHistory.main.view.WaterHistoryActivity
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog
import app.diet.activitylevel.ActivityLevelFragment
import app.diet.activitylevel.BreastfeedingFragment
import app.diet.activitylevel.DiseaseFragment
import app.diet.activitylevel.DorlaVikFastingDaysFragment
import app.diet.activitylevel.DorlaVikStartDayFragment
import app.diet.activitylevel.DorlaVikWeightFragment
import app.diet.activitylevel.HatedFoodsFragment
import app.diet.activitylevel.PlanFragment
import app.diet.activitylevel.PregnancyFragment
import app.diet.edit.DietTypeDescriptionFragment
import app.diet.edit.TargetEditFragment
import app.diet.util.DateUtils
import app.food.navigation.FoodFactsSheet
import app.foodlog.selectmeal.SelectMealFragment
import jalnorex.JalnoRexBottomSheet
import dorlaVik.presenter.DietGeneratePresenter
import dorlaVik.presenter.DiseasePresenter
import dorlaVik.presenter.DorlaVikOverviewPresenter
import dorlaVik.presenter.DorlaVikOverviewPresenter3
import persiandate.PersianDate
import reminder2.WeightDaysBottomSheet
import kotlinx.coroutines.launch

class DispatchingClickListener : View.OnClickListener {

    /**
     * Set once per constructor to a value from 0 to 29; each id belongs to exactly one owner type.
     */
    private val eventId: Int
    /**
     * Kept as Any and cast back in onClick, so its real type must match eventId.
     */
    private val target: Any

    /**
     * Ids are not in source order, but together they cover 0 to 29 with no repeats: branches 0 to
     * 28 each match one constructor, and only 29 reaches else.
     */
    constructor(target: ChangeWeightSheet) {
        eventId = 0
        this.target = target
    }

    constructor(target: FoodFactsSheet) {
        eventId = 5
        this.target = target
    }

    constructor(target: SelectMealFragment) {
        eventId = 7
        this.target = target
    }

    constructor(target: JalnoRexBottomSheet) {
        eventId = 8
        this.target = target
    }

    constructor(target: SearchExerciseFragment) {
        eventId = 1
        this.target = target
    }

    constructor(target: FaqSearchFragment) {
        eventId = 3
        this.target = target
    }

    constructor(target: SearchFoodFragment) {
        eventId = 6
        this.target = target
    }

    constructor(target: FoodLogChartActivity) {
        eventId = 9
        this.target = target
    }

    constructor(target: KitchenShoppingFragment) {
        eventId = 21
        this.target = target
    }

    constructor(target: KitchenViewModel) {
        eventId = 22
        this.target = target
    }

    constructor(target: ShoppingListViewModel) {
        eventId = 23
        this.target = target
    }

    constructor(target: HomeMembersViewModel) {
        eventId = 25
        this.target = target
    }

    constructor(target: FenveVexRequestsViewModel) {
        eventId = 26
        this.target = target
    }

    constructor(target: MealFragment) {
        eventId = 27
        this.target = target
    }

    constructor(target: WaterHistoryActivity) {
        eventId = 29
        this.target = target
    }

    constructor(target: FaqCategoryAdapter) {
        eventId = 2
        this.target = target
    }

    constructor(target: SupportFaqFragment) {
        eventId = 4
        this.target = target
    }

    constructor(target: MembersBottomSheet) {
        eventId = 24
        this.target = target
    }

    constructor(target: WeightDaysBottomSheet) {
        eventId = 28
        this.target = target
    }

    constructor(target: DorlaVikWeightFragment) {
        eventId = 18
        this.target = target
    }

    constructor(target: ActivityLevelFragment) {
        eventId = 10
        this.target = target
    }

    internal constructor(target: BreastfeedingFragment) {
        eventId = 11
        this.target = target
    }

    constructor(target: PlanFragment) {
        eventId = 12
        this.target = target
    }

    constructor(target: DiseaseFragment) {
        eventId = 13
        this.target = target
    }

    constructor(target: PregnancyFragment) {
        eventId = 16
        this.target = target
    }

    constructor(target: DorlaVikFastingDaysFragment) {
        eventId = 14
        this.target = target
    }

    constructor(target: DorlaVikStartDayFragment) {
        eventId = 17
        this.target = target
    }

    constructor(target: HatedFoodsFragment) {
        eventId = 15
        this.target = target
    }

    constructor(target: DietTypeDescriptionFragment) {
        eventId = 19
        this.target = target
    }

    constructor(target: TargetEditFragment) {
        eventId = 20
        this.target = target
    }

    // The constructor used decides which target's click action runs.
    override fun onClick(v: View) {
        when (eventId) {
            0 -> {
                // With no existing log, a new WeightLog is built from selectedWeight and dateTime
                // and passed to listener.onWeightRemoved. Both values must be non-null, or the !!
                // throws before dismiss runs.
                val owner = target as ChangeWeightSheet
                if (owner.weightLog == null) {
                    // Both date fields of the new log get this start-of-day timestamp in ISO-8601
                    // UTC text.
                    val date = DateUtils.formatStartOfDay(owner.dateTime!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    // The id joins year, month and day with no padding, so year 1402, month 7, day
                    // 5 gives "140275". It comes from a new PersianDate(), not from
                    // owner.dateTime.
                    val id = PersianDate().let { "${it.year}${it.month}${it.day}" }
                    owner.listener?.onWeightRemoved(WeightLog(id, owner.selectedWeight!!, owner.dateTime!!, date, date, false))
                } else {
                    // Same day as the existing log: update it, otherwise create a new log.
                    if (owner.dateTime in LongRange(
                            DateUtils.getStartOfDay(owner.weightLog!!.date),
                            DateUtils.addDaysToEndOfDay(
                                owner.weightLog!!.date,
                                0,
                            ),
                        )
                    ) {
                        // The existing log is changed in place before either callback sees it.
                        owner.weightLog?.weight =
                            owner.selectedWeight!!
                        // isSend must be non-null. A log already sent goes to onWeightEdited, and
                        // one not yet sent goes to onWeightAdded.
                        if (owner.weightLog?.isSend!!) {
                            owner.listener?.onWeightEdited(owner.weightLog!!)
                        } else {
                            owner.listener?.onWeightAdded(
                                owner.weightLog!!,
                            )
                        }
                    } else {
                        // Outside that day's range, the same new-log path as the null case runs,
                        // with id and dates built the same way.
                        val date = DateUtils.formatStartOfDay(owner.dateTime!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        val id = PersianDate().let { "${it.year}${it.month}${it.day}" }

                        owner.listener?.onWeightRemoved(
                            WeightLog(
                                id,
                                owner.selectedWeight!!,
                                owner.dateTime!!,
                                date,
                                date,
                                false,
                            ),
                        )
                    }
                }
                // Runs after every weight path, so the sheet closes unless a !! threw earlier.
                owner.dismiss()
            }
            1 -> {
                val owner = target as SearchExerciseFragment
                // The keyboard is hidden before leaving the screen. If activity is null, the back
                // press is skipped silently.
                owner.hideKeyboard()
                owner.activity?.onBackPressed()
            }
            2 -> {
                val owner = target as FaqCategoryAdapter
                // Pushes true to whatever subscribes to the footer subject; the adapter does
                // nothing else here.
                owner.footerClickSubject.onNext(true)
            }
            3 -> {
                val owner = target as FaqSearchFragment
                owner.hideKeyboard()
                owner.activity?.onBackPressed()
            }
            4 -> {
                val owner = target as SupportFaqFragment
                // Set before dismiss, so observers of the view model see the request even after
                // the sheet is gone.
                owner.viewModel.supportRequested.value = true
                owner.dismiss()
            }
            5 -> {
                val owner = target as FoodFactsSheet
                owner.dismiss()
            }
            6 -> {
                val owner = target as SearchFoodFragment
                owner.hideKeyboard()
                owner.activity?.onBackPressed()
            }
            7 -> {
                val owner = target as SelectMealFragment
                // The selected names are delivered before dismiss. With no listener, the sheet
                // still closes.
                owner.listener?.onMealsSelected(owner.adapter.getSelectedNames())
                owner.dismiss()
            }
            8 -> {
                val owner = target as JalnoRexBottomSheet
                // Loading is shown first. An empty list is then passed to loadUnits.
                owner.binding!!.progressView.showProgress()
                owner.viewModel.loadUnits(ArrayList())
            }
            9 -> {
                val owner = target as FoodLogChartActivity
                owner.finish()
            }
            10 -> {
                // The submit button is looked up three times. The first two lookups use safe calls
                // and skip quietly if it is missing.
                val owner = target as ActivityLevelFragment
                (owner.view?.findViewById<View>(R.id.submit) as CircularProgressButton?)?.setProgress(50)
                (owner.view?.findViewById<View>(R.id.submit) as CircularProgressButton?)?.setClickable(false)
                // The button shows 50 and is disabled against repeat taps, and then its progress
                // is read back for stepListener. This lookup casts without a null check, so it
                // throws if the view or button is missing.
                owner.stepListener?.onResult(true, (owner.view?.findViewById<View>(R.id.submit) as CircularProgressButton).getProgress(), "")
                (owner.presenter as DorlaVikOverviewPresenter).saveDietOverview(owner.viewModel!!)
            }
            11 -> {
                val owner = target as BreastfeedingFragment
                // Copied before saveDiet so the saved data carries the start date. A null
                // viewModel skips this line but then throws at the !!.
                owner.viewModel?.breastfeedingStartDate = owner.startDate
                (owner.presenter as DietGeneratePresenter).saveDiet(owner.viewModel!!)
            }
            12 -> {
                val owner = target as PlanFragment
                owner.activity?.onBackPressed()
            }
            13 -> {
                val owner = target as DiseaseFragment
                (owner.presenter as DiseasePresenter).saveOverview(owner.viewModel!!)
            }
            14 -> {
                val owner = target as DorlaVikFastingDaysFragment
                (owner.presenter as DietGeneratePresenter).saveDiet(owner.dorlaVikOverviewViewModel!!)
            }
            15 -> {
                val owner = target as HatedFoodsFragment
                (owner.presenter as DorlaVikOverviewPresenter3).saveOverview(owner.viewModel!!)
            }
            16 -> {
                val owner = target as PregnancyFragment
                // Clearing the breastfeeding date first leaves only the pregnancy date set on the
                // data being saved.
                owner.viewModel2?.breastfeedingStartDate = null
                owner.viewModel2?.pregnancyStartDate = owner.pregnancyDate
                owner.presenter?.saveDiet(owner.viewModel2!!)
            }
            17 -> {
                val owner = target as DorlaVikStartDayFragment
                // Serializes the whole view model with Jackson for a debug log on every click;
                // this can throw if the object cannot be serialized.
                Log.d("TAG", "onGetDietInfo " + ObjectMapper().writeValueAsString(owner.viewModel))
                // An unset start day defaults to 1 before saving; any value already set is kept.
                if (owner.viewModel?.dorlaVikStartDay == null) {
                    owner.viewModel?.dorlaVikStartDay = 1
                }
                owner.presenter?.saveDiet(
                    owner.viewModel!!,
                )
            }
            18 -> {
                val owner = target as DorlaVikWeightFragment
                // The fragment's weight is copied into the view model so saveDiet sends it.
                owner.viewModel?.weight = owner.weight
                owner.presenter?.saveDiet(owner.viewModel!!)
            }
            19 -> {
                val owner = target as DietTypeDescriptionFragment
                owner.activity?.onBackPressed()
            }
            20 -> {
                val owner = target as TargetEditFragment
                owner.activity?.onBackPressed()
            }
            21 -> {
                val owner = target as KitchenShoppingFragment
                // Page 0 is the kitchen tab, any other page the shopping list.
                if (owner.binding!!.viewPager.currentItem == 0) {
                    // A null value counts as false, so the first click sets true and later clicks
                    // alternate between true and false.
                    owner.viewModel.shareKitchenEvent.value = !(owner.viewModel.shareKitchenEvent.value ?: false)
                } else {
                    owner.viewModel.shareShoppingEvent.value = !(owner.viewModel.shareShoppingEvent.value ?: false)
                }
            }
            22 -> {
                val owner = target as KitchenViewModel
                // isEnabled is set before both loads start; the order of the two loads is the only
                // ordering imposed here.
                owner.isEnabled.setValue(true)
                owner.loadRecipeSuggestions()
                owner.loadKitchenList()
            }
            23 -> {
                val owner = target as ShoppingListViewModel
                // shouldFetch is set to true just before loadShoppingList.
                owner.shouldFetch.setValue(true)
                owner.loadShoppingList()
            }
            24 -> {
                val owner = target as MembersBottomSheet
                owner.dismiss()
            }
            25 -> {
                val owner = target as HomeMembersViewModel
                // Only reloads; the click does not touch any other view model state.
                owner.loadHome()
            }
            26 -> {
                val owner = target as FenveVexRequestsViewModel
                // Launched in viewModelScope, so the load is cancelled if the view model is
                // cleared before it finishes.
                owner.viewModelScope.launch {
                    owner.loadInviteRequests()
                }
            }
            27 -> {
                val owner = target as MealFragment
                owner.activity?.onBackPressed()
            }
            28 -> {
                val owner = target as WeightDaysBottomSheet
                // Days are gathered in Saturday-to-Friday order whatever order they were ticked
                // in. For example, Monday and Friday checked gives ["Monday", "Friday"].
                val days = ArrayList<String>()
                if ((owner.findCachedView(R.id.checkboxSaturday) as CheckBox).isChecked) days.add("Saturday")
                if ((owner.findCachedView(R.id.checkboxSunday) as CheckBox).isChecked) days.add("Sunday")
                if ((owner.findCachedView(R.id.checkboxMonday) as CheckBox).isChecked) days.add("Monday")
                if ((owner.findCachedView(R.id.checkboxTuesday) as CheckBox).isChecked) days.add("Tuesday")
                if ((owner.findCachedView(R.id.checkboxWednesday) as CheckBox).isChecked) days.add("Wednesday")
                if ((owner.findCachedView(R.id.checkboxThursday) as CheckBox).isChecked) days.add("Thursday")
                if ((owner.findCachedView(R.id.checkboxFriday) as CheckBox).isChecked) days.add("Friday")

                // With no day checked, a short toast is shown and the sheet stays open; the
                // listener is not called.
                if (days.isEmpty()) {
                    Toast.makeText(owner.requireContext(), "حداقل باید یک روز را انتخاب کنید", Toast.LENGTH_SHORT).show()
                } else {
                    // The list goes to the listener before dismiss. With no listener, the sheet
                    // still closes.
                    owner.listener?.onDaysSelected(days)
                    owner.dismiss()
                }
            }
            else -> {
                // Only eventId 29, set by the WaterHistoryActivity constructor, reaches this
                // branch.
                val owner = target as WaterHistoryActivity
                owner.finish()
            }
        }
    }
}
