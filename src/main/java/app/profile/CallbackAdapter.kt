/*
 * Routes callbacks from RxJava chains, LiveData observers, activity results, billing and pickers
 * to one of eighteen targets chosen by the constructor. Each secondary constructor pairs one
 * target type with a kind number. apply, onActivityResult and onChanged switch on that kind, while
 * the other callbacks cast target directly, so invoking a callback on an instance built for
 * another target throws ClassCastException. The apply branches turn network or database results
 * into the next Rx step, including per-package calorie totals built from per-100 calorie values
 * and unit ratios. The observer branches push LiveData values into recipe and registration
 * screens.
 */
package app.profile

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Observer
import androidx.work.ListenableWorker
import app.base.ButtonConfig
import app.diet.FoodAmountReader
import app.diet.FoodUnitAmountReader
import app.diet.FoodUnitMatcher
import app.diet.mealpackage.SearchPackageUseCase
import app.diet.mealpackage.SuggestPackageUseCase
import app.recent.packages.RecentlyPackageWithMealList
import app.tribune.TribuneProfileView
import torlaLin.ChangeDietStartDaySheet
import diet.recent.GetRecentMealUseCase
import diet.usecase.GetDietsUseCase
import food.mapper.FoodDtoMapper
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.food.data.remote.models.DietFoodsParams
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.food.data.remote.models.ResponseDietFoods
import ir.norrenix.diet.metrix.MetrixSyncData
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.diet.searchMeal.ResponseSearchPackage
import ir.norrenix.diet.network.models.diet.searchMeal.ResponseSuggestPackage
import ir.norrenix.diet.network.models.tribune.user.ResponseTribuneUserProfile
import ir.norrenix.diet.plan.data.remote.models.diets.ResponseGetDiets
import ir.norrenix.diet.purchaseUtil.BillingClientWrapper
import ir.norrenix.diet.purchaseUtil.BillingHelper
import ir.norrenix.diet.purchaseUtil.PurchaseRecord
import app.purchase.iab.IabResult
import ir.norrenix.diet.recipe.data.remote.models.ResponseSubCategoryRecipe
import ir.norrenix.diet.recipe.view.nux.cookingSteps.RecipeCookingFragment
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetailActivity
import ir.norrenix.diet.referrer.view.ReferrerActivity
import ir.norrenix.diet.user.view.ActivityUserRegistration
import ir.norrenix.diet.user.view.birthday.BirthDayFragment
import ir.norrenix.diet.user.view.gender.GenderFragment
import ir.norrenix.diet.user.view.nameAndLastName.NameFragment
import ir.norrenix.diet.user.view.weight.WeightFragment
import ir.norrenix.diet.utils.CNumberPicker
import ir.norrenix.diet.utils.WeightPicker
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import ir.norrenix.diet.utils.persianDatePicker.PersianDatePicker
import ixravia.RecentlyPackageModel
import recipe.search.RecipeSearchFragment

/*
CallbackAdapter — one callback object for several screens and use cases. The constructor used
fixes the kind, and each implemented callback method dispatches on that kind.
*/
class CallbackAdapter private constructor(
    val kind: Int,
    val target: Any,
) : com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction<Any?>, io.reactivex.functions.Function<Any?, Any?>, CNumberPicker.ValueChangeListener, BillingClientWrapper.PurchaseListener, Observer<Any?>, androidx.activity.result.ActivityResultCallback<ActivityResult>, PersianDatePicker.OnDateChangedListener, WeightPicker.OnWeightChangedListener {

    /**
     * Kind numbers 0 to 17, one per secondary constructor below and none shared; the value picks
     * the branch in apply, onActivityResult and onChanged.
     */
    companion object {
        private const val KIND_CONSUMER_0 = 0
        private const val KIND_CONSUMER_1 = 1
        private const val KIND_CONSUMER_2 = 2
        private const val KIND_CONSUMER_3 = 3
        private const val KIND_CONSUMER_4 = 4
        private const val KIND_CONSUMER_5 = 5
        private const val KIND_CONSUMER_6 = 6
        private const val KIND_CONSUMER_7 = 7
        private const val KIND_CONSUMER_8 = 8
        private const val KIND_CONSUMER_9 = 9
        private const val KIND_CONSUMER_10 = 10
        private const val KIND_CONSUMER_11 = 11
        private const val KIND_CONSUMER_12 = 12
        private const val KIND_CONSUMER_13 = 13
        private const val KIND_CONSUMER_14 = 14
        private const val KIND_CONSUMER_15 = 15
        private const val KIND_CONSUMER_16 = 16
        private const val KIND_CONSUMER_17 = 17
    }
    /**
     * Each constructor accepts one concrete target type, and the primary constructor is private,
     * so kind and the runtime type of target always agree.
     */
    constructor(syncData: MetrixSyncData) : this(KIND_CONSUMER_1, syncData)
    constructor(user: ResponseTribuneUserProfile) : this(KIND_CONSUMER_0, user)
    constructor(diet: ResponseGetDiets) : this(KIND_CONSUMER_3, diet)
    constructor(billingHelper: BillingHelper) : this(KIND_CONSUMER_8, billingHelper)
    constructor(fragment: RecipeCookingFragment) : this(KIND_CONSUMER_9, fragment)
    constructor(activity: RecipeDetailActivity) : this(KIND_CONSUMER_10, activity)
    constructor(activity: ReferrerActivity) : this(KIND_CONSUMER_12, activity)
    constructor(activity: ActivityUserRegistration) : this(KIND_CONSUMER_13, activity)
    constructor(fragment: BirthDayFragment) : this(KIND_CONSUMER_14, fragment)
    constructor(fragment: GenderFragment) : this(KIND_CONSUMER_15, fragment)
    constructor(fragment: NameFragment) : this(KIND_CONSUMER_16, fragment)
    constructor(fragment: WeightFragment) : this(KIND_CONSUMER_17, fragment)
    constructor(useCase: GetDietsUseCase) : this(KIND_CONSUMER_2, useCase)
    constructor(useCase: SearchPackageUseCase) : this(KIND_CONSUMER_4, useCase)
    constructor(useCase: SuggestPackageUseCase) : this(KIND_CONSUMER_5, useCase)
    constructor(useCase: GetRecentMealUseCase) : this(KIND_CONSUMER_6, useCase)
    constructor(fragment: RecipeSearchFragment) : this(KIND_CONSUMER_11, fragment)
    constructor(sheet: ChangeDietStartDaySheet) : this(KIND_CONSUMER_7, sheet)

    /**
     * Billing setup result (kind 8): a working connection makes the helper ready, anything else is
     * reported as a billing error and the helper stays unready.
     */
    override fun onPurchaseFinished(result: IabResult, purchase: PurchaseRecord?) {
        val helper = target as BillingHelper
        if (result.isSuccess) {
            helper.isReady = true
        } else {
            helper.isReady = false
            // Only the failed result's message reaches the error callback, wrapped in a new
            // Throwable.
            helper.callback.onBillingError(Throwable(result.message))
        }
    }

    /**
     * Birthday picker callback (kind 14): each picked Jalali year, month and day is written into
     * the fragment's persianDate, and the change is dropped when that date is null.
     */
    override fun onDateChanged(year: Int, month: Int, day: Int) {
        val fragment = target as BirthDayFragment
        fragment.persianDate?.initJalaliDate(year, month, day)
    }

    /**
     * Rx mapping step for kinds 1 to 6; any kind not listed reaches the last branch, which expects
     * a GetRecentMealUseCase target and a recent-package list. Kinds 1 and 3 to 5 wrap their
     * result in Single.just, kind 2 returns the repository call, and the last branch returns
     * Maybe.just.
     */
    override fun apply(value: Any): Any? {
        when (kind) {
            KIND_CONSUMER_1 -> {
                val syncData = target as MetrixSyncData
                val response = value as BaseResponse
                // The response is not inspected: the current wall-clock time is stored as the last
                // sync time and the worker result is always Success.
                syncData.bentoMainPreferences.prefs.edit()
                    .putLong("lastTimeSyncUserTrackerData", System.currentTimeMillis()).apply()
                return io.reactivex.Single.just(ListenableWorker.Result.Success())
            }
            KIND_CONSUMER_2 -> {
                val useCase = target as GetDietsUseCase
                val foodList = value as List<String>
                // The incoming strings are copied into a mutable list for DietFoodsParams, and the
                // repository's result is returned as the next stream in the chain.
                return useCase.foodRepository.fetchDietFoods(DietFoodsParams(foodList.toMutableList()))
            }
            KIND_CONSUMER_3 -> {
                val diet = target as ResponseGetDiets
                val responseModel = value as List<ResponseDietFoods>
                // Foods from every response are concatenated in list order, and duplicates are
                // kept.
                val foods = ArrayList<Food>()
                responseModel.forEach {
                    foods.addAll(it.foods)
                }
                // Pairs the last element of diets with all the foods; an empty diets list makes
                // last() throw NoSuchElementException.
                return io.reactivex.Single.just(Pair(diet.diets.last(), foods.toMutableList()))
            }
            KIND_CONSUMER_4 -> {
                val useCase = target as SearchPackageUseCase
                val rsp = value as ResponseSearchPackage
                for (pkg in rsp.packages) {
                    var total = 0.0
                    for ((idx, mf) in pkg.foods.withIndex()) {
                        // Amounts line up with foods by index, so pkg.amounts needs at least as
                        // many entries as pkg.foods or the lookup throws. The amount is written
                        // into the food before the calorie math reads it.
                        mf.foodId.amount = pkg.amounts[idx].amount
                        val food = mf.foodId
                        val primaryFoodUnit = food.primaryFoodUnit
                        // The ratio entry whose unit matches the food's primary unit, or null when
                        // none matches or the ratio array is null.
                        val unit = food.foodUnitRatioArray?.firstOrNull { FoodUnitMatcher.hasUnitId(it, primaryFoodUnit) }
                        // Without a matching unit ratio, or for an empty or this specific unit id, the plain amount is used.
                        val useBaseAmount = unit == null || primaryFoodUnit == "" ||
                            primaryFoodUnit == "5e1c595d883a966e03fb4530"
                        // Calorie values are per 100 of the base amount. For example,
                        // calorieAmount 250 with amount 40 adds 250 / 100 × 40 = 100. A
                        // calorieAmount of -1.0 or less is added unchanged instead of scaled.
                        total += if (food.foodFact.calorieAmount > -1.0) {
                            if (useBaseAmount) {
                                food.foodFact.calorieAmount / 100.0f * FoodAmountReader.requireAmount(food)
                            } else {
                                val caloriePerGram = food.foodFact.calorieAmount / 100.0f
                                // Unit path: per-100 calorie × unit ratio × amount in that unit.
                                // For example, calorieAmount 200, ratio 30 and unitAmount 2 give 2
                                // × 30 × 2 = 120.
                                val unitAmount = FoodUnitAmountReader.amountInRatioUnit(food, unit!!)
                                caloriePerGram * (unit.ratio * unitAmount)
                            }
                        } else {
                            food.foodFact.calorieAmount
                        }
                    }
                    // The sum is truncated toward zero, so 119.8 becomes 119. Packages are updated
                    // in place and the same response object is passed on.
                    pkg.totalCalorie = total.toInt()
                }
                return io.reactivex.Single.just(rsp)
            }
            KIND_CONSUMER_5 -> {
                val useCase = target as SuggestPackageUseCase
                val rsp = value as ResponseSuggestPackage
                for (pkg in rsp.packages) {
                    var total = 0.0
                    for ((idx, mf) in pkg.foods.withIndex()) {
                        // Same per-index amount copy as the search branch, with the same length
                        // requirement on pkg.amounts.
                        mf.foodId.amount = pkg.amounts[idx].amount
                        val food = mf.foodId
                        val primaryFoodUnit = food.primaryFoodUnit
                        val unit = food.foodUnitRatioArray?.firstOrNull { FoodUnitMatcher.hasUnitId(it, primaryFoodUnit) }
                        // Without a matching unit ratio, or for an empty or this specific unit id, the plain amount is used.
                        val useBaseAmount = unit == null || primaryFoodUnit == "" ||
                            primaryFoodUnit == "5e1c595d883a966e03fb4530"
                        total += if (food.foodFact.calorieAmount > -1.0) {
                            val calorie = if (useBaseAmount) {
                                val caloriePerGram = food.foodFact.calorieAmount.toFloat() / 100.0f
                                food.amount!! * caloriePerGram
                            } else {
                                val caloriePerGram = food.foodFact.calorieAmount.toFloat() / 100.0f
                                val unitAmount = FoodUnitAmountReader.amountInRatioUnit(food, unit!!)
                                caloriePerGram * (unit.ratio * unitAmount)
                            }
                            calorie.toDouble()
                        } else {
                            food.foodFact.calorieAmount
                        }
                    }
                    // Truncated toward zero like the search totals; the suggest response is
                    // returned with its totals filled in.
                    pkg.totalCalorie = total.toInt()
                }
                return io.reactivex.Single.just(rsp)
            }
            else -> {
                val useCase = target as GetRecentMealUseCase
                val res = value as List<RecentlyPackageWithMealList>
                var recentlyList = mutableListOf<RecentlyPackageModel>()
                for (recently in res) {
                    var calorie = 0.0
                    var foods = mutableListOf<Food>()
                    for (mi in recently.meals) {
                        mi.food.let { foodDto ->
                            val food = FoodDtoMapper().reverseMap(foodDto)
                            food.amount = mi.recentlyPackageMealItem.amount
                            val primaryFoodUnit = food.primaryFoodUnit
                            val unit = food.foodUnitRatioArray?.firstOrNull { FoodUnitMatcher.hasUnitId(it, primaryFoodUnit) }
                            // Without a matching unit ratio, or for an empty or this specific unit id, the plain amount is used.
                            val useBaseAmount = unit == null || primaryFoodUnit == "" ||
                                primaryFoodUnit == "5e1c595d883a966e03fb4530"
                            // Same base and unit formulas as the package branches, summed across
                            // the meals of one recent package. Every meal's food is kept in foods
                            // whatever its calorie value.
                            calorie += if (food.foodFact.calorieAmount > -1.0) {
                                if (useBaseAmount) {
                                    food.foodFact.calorieAmount / 100.0f * FoodAmountReader.requireAmount(food)
                                } else {
                                    val calorieAmount = food.foodFact.calorieAmount
                                    val unitAmount = FoodUnitAmountReader.amountInRatioUnit(food, unit!!)
                                    unit.ratio * unitAmount * (calorieAmount / 100.0f)
                                }
                            } else {
                                food.foodFact.calorieAmount
                            }
                            foods.add(food)
                        }
                    }
                    // One model per recent package, in input order, carrying the package, its
                    // rebuilt foods and the truncated calorie total.
                    recentlyList.add(
                        RecentlyPackageModel(
                            recently.recently,
                            foods,
                            calorie.toInt()
                        )
                    )
                }
                return io.reactivex.Maybe.just(recentlyList)
            }
        }
    }

    /**
     * Kind 10 handles recipe detail, and any other kind lands on the referrer branch. In both,
     * RESULT_OK continues into the screen's flow, and any other code, such as a cancel, finishes
     * the activity.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            KIND_CONSUMER_10 -> {
                val activity = target as RecipeDetailActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.startRecipeDetailGraph()
                } else {
                    activity.finish()
                }
            }
            else -> {
                val activity = target as ReferrerActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.showReferrerGraph()
                } else {
                    activity.finish()
                }
            }
        }
    }

    /**
     * Kind 0: hands the profile captured at construction to whichever view is passed in at call
     * time.
     */
    override fun run(value: Any) {
        val user = target as ResponseTribuneUserProfile
        val view = value as TribuneProfileView
        view.showUserProfile(user)
    }

    /**
     * Kind 7: only the new value is kept as the sheet's selected day.
     */
    override fun onValueChange(picker: CNumberPicker?, oldVal: Int, newVal: Int) {
        val sheet = target as ChangeDietStartDaySheet
        sheet.selectedDay = newVal
    }

    override fun onWeightChanged(integerPart: Int, fractionPart: Int) {
        val fragment = target as WeightFragment
        // Fraction digits become a decimal through text: integerPart 72 with fractionPart 5 gives
        // 0.5 + 72 = 72.5, and with fractionPart 25 gives 72.25.
        fragment.getWeightViewModel().progressLiveData.setValue("0.$fractionPart".toFloat() + integerPart)
    }

    /**
     * LiveData observer for kinds 9, 11, 13 and 15; any other kind lands on the last branch, which
     * expects a NameFragment target and a String value.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            KIND_CONSUMER_9 -> {
                val fragment = target as RecipeCookingFragment
                // The flag, possibly null, is stored under "bookmark" in the previous back-stack
                // entry's saved state so that screen can read it. With no previous entry, nothing
                // is stored.
                val isBookmarked = value as Boolean?
                fragment.navController.previousBackStackEntry?.savedStateHandle?.set("bookmark", isBookmarked)
            }
            KIND_CONSUMER_11 -> {
                val fragment = target as RecipeSearchFragment
                val recipe = value as ResponseSubCategoryRecipe
                // Page 0 means a fresh first page, so old items are cleared before appending. A
                // null or higher page appends after what is already shown.
                val lastPosition = fragment.viewModel.page.value
                if (lastPosition != null && lastPosition == 0) {
                    val adapter = fragment.adapter
                    adapter.items.clear()
                    // Notifies the adapter's observers that the whole data set changed.
                    adapter.notifyDataSetChanged()
                }
                fragment.adapter.appendItems(recipe.recipes)
            }
            KIND_CONSUMER_13 -> {
                val activity = target as ActivityUserRegistration
                val config = value as ButtonConfig
                val isShow = config.isShowing
                val txt = config.state
                val title = config.title
                // The same button is looked up again for each step. When it is missing, the safe
                // calls skip every step, and translationY stays null, so the outer else runs with
                // no effect.
                val circularProgressButton = activity.findViewById<CircularProgressButton>(R.id.circularProgressButtonRegister)
                // Idle, error and complete states all show the config title.
                circularProgressButton?.setIdleText(title)
                val circularProgressButton2 = activity.findViewById<CircularProgressButton>(R.id.circularProgressButtonRegister)
                circularProgressButton2?.setErrorText(title)
                val circularProgressButton3 = activity.findViewById<CircularProgressButton>(R.id.circularProgressButtonRegister)
                circularProgressButton3?.setCompleteText(title)
                val circularProgressButton4 = activity.findViewById<CircularProgressButton>(R.id.circularProgressButtonRegister)
                var translationY = circularProgressButton4?.translationY
                // At translationY 0 the button is in its resting place. Showing updates its
                // progress to the config state, and hiding slides it down 300 pixels over 400 ms
                // without touching progress.
                if (translationY != null && translationY == 0f) {
                    if (isShow) {
                        val circularProgressButton5 =
                            activity.findViewById<CircularProgressButton>(R.id.circularProgressButtonRegister)
                        circularProgressButton5?.setProgress(txt)
                    } else {
                        val animBtn =
                            activity.findViewById<CircularProgressButton>(R.id.circularProgressButtonRegister)
                        animBtn?.animate()?.translationY(300f)?.setDuration(400)?.start()
                    }
                } else {
                    // Away from the resting place, progress is always set to the config state, and
                    // the button slides back to 0 only when it should show.
                    val circularProgressButton6 =
                        activity.findViewById<CircularProgressButton>(R.id.circularProgressButtonRegister)
                    circularProgressButton6?.setProgress(txt)
                    if (isShow) {
                        val animBtn =
                            activity.findViewById<CircularProgressButton>(R.id.circularProgressButtonRegister)
                        animBtn?.animate()?.translationY(0f)?.setDuration(400)?.start()
                    }
                }
            }
            KIND_CONSUMER_15 -> {
                val fragment = target as GenderFragment
                val gender = value as String?
                if (gender == "male") {
                    val btnBackgroundBlueDrawable =
                        R.drawable.btn_background_blue_8dp
                    val disabledDrawable = R.drawable.disable_button
                    val textColor = R.color.secondary_text
                    val textColor2 = R.color.white
                    fragment.setButtonColors(
                        disabledDrawable,
                        btnBackgroundBlueDrawable,
                        textColor,
                        textColor2
                    )
                } else if (gender == "female") {
                    val btnBackgroundBlueDrawable =
                        R.drawable.btn_background_blue_8dp
                    val disabledDrawable = R.drawable.disable_button
                    val textColor = R.color.white
                    val textColor2 = R.color.secondary_text
                    fragment.setButtonColors(
                        btnBackgroundBlueDrawable,
                        disabledDrawable,
                        textColor,
                        textColor2
                    )
                } else {
                    // Any other value, including null, gives both positions the disabled drawable
                    // and the secondary text color.
                    val disabledDrawable = R.drawable.disable_button
                    val textColor = R.color.secondary_text
                    val textColor2 = R.color.secondary_text
                    fragment.setButtonColors(
                        disabledDrawable,
                        disabledDrawable,
                        textColor,
                        textColor2
                    )
                }
            }
            else -> {
                val fragment = target as NameFragment
                val firstName = value as String
                // Whitespace-only names count as empty and set both the button state and the name
                // progress to -2, while any other name sets both to 0. Both cases build the
                // ButtonConfig with true and the continuation string, and differ only in that last
                // value.
                if (firstName.trim().isEmpty()) {
                    fragment.userRegistrationViewModel.buttonStateLiveData.setValue(
                        ButtonConfig(
                            true,
                            fragment.context?.resources?.getString(R.string.continuation),
                            -2
                        )
                    )
                    fragment.nameViewModel.progressState.setValue(-2)
                } else {
                    fragment.userRegistrationViewModel.buttonStateLiveData.setValue(
                        ButtonConfig(
                            true,
                            fragment.context?.resources?.getString(R.string.continuation),
                            0
                        )
                    )
                    fragment.nameViewModel.progressState.setValue(0)
                }
            }
        }
    }
}
