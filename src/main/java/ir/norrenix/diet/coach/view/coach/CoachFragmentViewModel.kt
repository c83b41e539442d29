/*
 * Backs the coach screen for one viewed day. It loads the active diet, then for the day under the
 * date cursor it reads the weight log, decides whether the day falls inside the diet, and loads
 * that day's food and activity logs. From those it publishes per-meal calories, a consumed total
 * and calorie targets through LiveData. Control runs as a chain of use-case callbacks:
 * loadDietData's completion calls loadWeightLog, whose completion calls checkCurrentDayInDiet,
 * which ends in loadCyvaRix; that completion leads through calcDayCalorie and calcMealCalories to
 * calcVelneNex2, whose completion loads water and sets the weight-view flag. The persianDate
 * cursor, moved by the day listeners, is the shared state the log date ranges are built from, and
 * loadedDates records which days were already fetched remotely.
 */
package ir.norrenix.diet.coach.view.coach

import diet.usecase.GetActiveDietUseCase
import diet.usecase.GetDietDayUseCase
import diet.usecase.GetDietDetailUseCase
import diet.usecase.ReportProblemUseCase
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import coach.clearList
import app.diet.DietDateRangeCalculator
import coachusecase.DietDayByCurrentDateUseCase
import app.diet.DietDurationCalculator
import app.diet.DietTypeNameProvider
import coachusecase.EmptyFoodLogsMealLocalUseCase
import app.diet.GetLocalWeightLogsUseCase
import app.diet.MainPreferencesHolder
import com.webengage.sdk.android.WebEngage
import app.logs.usecase.GetDateRangeLogsUseCase
import app.logs.usecase.GetDayFoodLogsUseCase
import dietcalendar.PrepareDietCalendarUseCase
import app.food.usecase.CheckFoodsExistsUseCase
import app.food.usecase.GetFoodsUseCase
import io.sentry.Sentry
import ir.norrenix.diet.exercise.data.remote.models.ActivityLog
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import ir.norrenix.diet.network.models.dorlaVik.generate.Day
import ir.norrenix.diet.network.models.dorlaVik.generate.DietMealRatio
import ir.norrenix.diet.network.models.dorlaVik.generate.FastingDiet
import ir.norrenix.diet.waterLog.data.remote.models.ResponseAddWaterLog
import ir.norrenix.diet.waterLog.data.remote.models.WaterLog
import ir.norrenix.diet.weightLog.data.remote.models.ResponseAddWeightLog
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog
import foodlog.model.FoodLogMealCalorie
import persiandate.PersianDate
import app.prefs.UserPreferences
import app.diet.util.DateUtils
import app.waterlog.usecase.AddWaterLogRemoteUseCase
import app.waterlog.usecase.AddWaterLogUseCase
import app.waterlog.usecase.GetWaterLogsByDateUseCase
import app.waterlog.usecase.InsertWaterLogUseCase
import app.waterlog.usecase.UpdateWaterLogRemoteUseCase
import app.waterlog.usecase.UpdateWaterLogUseCase
import weightlog.usecase.AddWeightLogRemoteUseCase
import weightlog.usecase.AddWeightLogUseCase
import weightlog.usecase.GetWeightLogUseCase
import weightlog.usecase.SaveWeightLogUseCase
import weightlog.usecase.UpdateWeightLogRemoteUseCase
import weightlog.usecase.UpdateWeightLogUseCase

/**
 * Each result arrives through the callback lambdas passed to a use case's execute and is written
 * straight into LiveData with .value, which LiveData allows only on the main thread.
 */
class CoachFragmentViewModel(
    val context: Context, val bentoMainPreferences: UserPreferences,
    private val getTorlaLinUseCase: GetActiveDietUseCase,
    private val getDietNameUseCase: DietTypeNameProvider,
    private val getDietDaysCountAndCurrentDayUseCase: DietDateRangeCalculator,
    private val getDietRemainingToStartUseCase: DietDurationCalculator,
    private val calcFixCalorieUseCase: MainPreferencesHolder,
    private val getWaterLogLocalUseCase: GetWaterLogsByDateUseCase,
    private val addWaterLogLocalUseCase: AddWaterLogUseCase,
    private val addWaterLogRemoteUseCase: AddWaterLogRemoteUseCase,
    private val updateWaterLogLocalUseCase: UpdateWaterLogUseCase,
    val updateWaterLogRemoteUseCase: UpdateWaterLogRemoteUseCase,
    val removeWaterLogLocalUseCase: InsertWaterLogUseCase,
    private val getWeightLogLocalUseCase: GetWeightLogUseCase,
    private val addWeightLogLocalUseCase: SaveWeightLogUseCase,
    private val addWeightLogRemoteUseCase: AddWeightLogRemoteUseCase,
    private val updateWeightLogLocalUseCase: AddWeightLogUseCase,
    val updateWeightLogRemoteUseCase: UpdateWeightLogRemoteUseCase,
    val removeWeightLogLocalUseCase: UpdateWeightLogUseCase,
    private val getRemoteAndLocalFoodsUseCase: CheckFoodsExistsUseCase,
    private val getLocalFoodsUseCase: GetFoodsUseCase,
    private val getEmptyFoodLogsMealLocalUseCase: EmptyFoodLogsMealLocalUseCase,
    private val getFoodLogsCalorieAvgByMealLocalUseCase: GetLocalWeightLogsUseCase,
    private val getActiveDietElviTiaCountLocalUseCase: GetDietDetailUseCase,
    private val getActiveDietCurrentDayLocalUseCase: GetDietDayUseCase,
    private val getDietDayByCurrentDateUseCase: DietDayByCurrentDateUseCase,
    val reportProblemUseCase: ReportProblemUseCase,
    private val getCyvaRixLocalUseCase : GetDateRangeLogsUseCase,
    private val getCyvaRixRemoteAndInsertLocalUseCase : GetDayFoodLogsUseCase,
    prepareDietCalendarUseCase: PrepareDietCalendarUseCase,
) : ViewModel() {

    // Fallback body weight for calcDefaultCalorieByWeight when no weight log is loaded. The init
    // block replaces it with the stored weight, which itself falls back to 90.
    var defaultWeight: Float = 90f

    // Drops the date cursor and the record of remotely fetched days.
    override fun onCleared() {
        persianDate = null
        loadedDates.clear()
    }

    // Active diet as read by loadDietData. It is null when there is none or the read failed, and
    // most ratio and calorie calculations branch on it.
    var dietData = MutableLiveData<Data?>()
    // Ratios picked by getMealRatios for the viewed day. It is null outside a diet, which makes
    // calcMealCalories fall back to six fixed meals.
    var mealRatios = MutableLiveData<MutableList<DietMealRatio>?>()

    // Diet day for the viewed date, set by checkDayIsCheat. It is null outside the diet or when
    // that read fails.
    var diet = MutableLiveData<Day?>()

    // Per-meal calorie rows from calcVelneNex2's use case. calcConsumedFoodLogCalorieByRatio sums
    // them.
    var mealItems = MutableLiveData<MutableList<FoodLogMealCalorie>>()

    var weightLog = MutableLiveData<WeightLog?>()

    var waterLog = MutableLiveData<WaterLog?>()

    // Start-of-day millis of days whose logs were fetched remotely in this ViewModel.
    // getCyvaRixRemote adds to it and isDateLoaded searches it.
    var loadedDates = mutableListOf<Long>()

    // These start as empty lists, so the !! reads in calcDayCalorie, calcVelneNex2 and
    // getFoodsLocal2 have a list even before the first load.
    var dayFoodLogs = MutableLiveData<MutableList<FoodLog>>(mutableListOf())
    var dayActivityLogs = MutableLiveData<MutableList<ActivityLog>>(mutableListOf())
    // Newest updatedAt among the day's logs of each kind, or DEFAULT_UPDATE_TIME when there are
    // none. getCyvaRixRemote sends both.
    var dayActivityLogsLastUpdateTime = MutableLiveData(DEFAULT_UPDATE_TIME)
    var dayFoodLogsLastUpdateTime = MutableLiveData(DEFAULT_UPDATE_TIME)
    var lastDateGetCyvaRix = MutableLiveData<Long>()

    var activityCalorie = MutableLiveData<Int>()

    // Calories eaten on the viewed day. When ratios apply, only meals named in them are counted.
    var calorieSummary = MutableLiveData<Int>()

    @JvmField
    var hasDiet = MutableLiveData<Boolean>()
    var selectedDate = MutableLiveData<String>()
    var elviTiaCount = MutableLiveData<Int>()
    // Index of the viewed day within the diet, or -1 when the day is outside it or there is no
    // diet.
    var elviTiaIndex = MutableLiveData<Int>()

    var currentDayIndex = MutableLiveData<Int?>()
    // Days left before a future diet starts. Otherwise it is 0.
    var currentDayNumber = MutableLiveData(0)
    var fasting = MutableLiveData<FastingDiet?>()

    // Millis of the viewed day. getMealRatios and findDietCalorie test it against fasting days,
    // falling back to now when it is null.
    var selectedTime = MutableLiveData<Long?>()

    // Starts true. It is cleared when the diet-day read ends or when the day is outside any diet.
    var isLoading = MutableLiveData(true)

    var initialCalorie = MutableLiveData(315)

    // Calorie target for the viewed day: findDietCalorie's result inside a diet,
    // calcDefaultCalorieByWeight's result otherwise.
    @JvmField
    var defaultCalorie = MutableLiveData<Int>()

    // Kept about 5 percent above the target. For example, ratio maxima summing to 2000 give goal
    // 2000 and target 1900.
    var calorieGoal = MutableLiveData<Int>()

    var calorieLimit = MutableLiveData<Int>()

    var dietTitle = MutableLiveData<String>()

    // @set:JvmName makes the Java setter setIsFasting. The value is true for personal diets and,
    // for other diets, only when fasting data exists.
    @set:JvmName("setIsFasting")
    var isFasting = MutableLiveData<Boolean?>()

    var remainingDays = MutableLiveData<Int>()
    // Count returned by loadFastingDayCount's use case. It is left unchanged when that read fails.
    var fulfilledDays = MutableLiveData<Int?>()

    // True only when the viewed day lies within the diet's start and end dates.
    var isDietActive = MutableLiveData<Boolean?>()

    // Set by calcShowWeightView. It is true only for a day after today.
    var showWeightView = MutableLiveData<Boolean?>()
    var isLoadingDiet = MutableLiveData<Boolean>()

    // Cleared by every callback of calcVelneNex2's use case except the one that delivers rows.
    var isLoadingFoods = MutableLiveData<Boolean>()

    // Cleared when the weight log read completes, and again if the remote log fetch fails.
    var isLoadingCyvaRix = MutableLiveData<Boolean>()

    // Set at the end of loadDietData's completion, after the weight load has been started.
    var isLoaded = MutableLiveData(false)

    // Date cursor for the viewed day, starting at now. The day listeners move it, and the log,
    // water and weight date ranges are built from its millis.
    var persianDate: PersianDate? = PersianDate()

    init {
        defaultWeight = bentoMainPreferences.getWeight(90f)
    }

    // This moves the viewed day and reloads weight and water. The weight load's completion
    // then re-runs the diet-day check and the day logs.
    @JvmField
    val onPreviousDayClick = View.OnClickListener {
        persianDate?.subDay()
        // The day shown (its label and the diet day) follows the moved date.
        selectedTime.value = persianDate?.millis
        loadWeightLog()
        getDayWaterLog()
    }

    @JvmField
    val onNextDayClick = View.OnClickListener {
        // Same chain as onPreviousDayClick, moved one day forward.
        persianDate?.addDay()
        selectedTime.value = persianDate?.millis
        loadWeightLog()
        getDayWaterLog()
    }

    // Builds one zero-calorie row per meal, then hands them with the looked-up foods to
    // calcVelneNex2. Without ratios the six fixed meal keys are used. With ratios each row takes
    // the ratio's meal key and its meal_txt, or a title from DateUtils when that is null.
    fun calcMealCalories(foods: List<Food>) {
        val ratios = mealRatios.value
        val emptyMeals = ArrayList<FoodLogMealCalorie>()
        if (ratios.isNullOrEmpty()) {
            emptyMeals.add(FoodLogMealCalorie("breakfast", DateUtils.getMealTitle("breakfast"), 0.0, 0, 0))
            emptyMeals.add(FoodLogMealCalorie("snack1", DateUtils.getMealTitle("snack1"), 0.0, 0, 0))
            emptyMeals.add(FoodLogMealCalorie("lunch", DateUtils.getMealTitle("lunch"), 0.0, 0, 0))
            emptyMeals.add(FoodLogMealCalorie("snack2", DateUtils.getMealTitle("snack2"), 0.0, 0, 0))
            emptyMeals.add(FoodLogMealCalorie("dinner", DateUtils.getMealTitle("dinner"), 0.0, 0, 0))
            emptyMeals.add(FoodLogMealCalorie("snack3", DateUtils.getMealTitle("snack3"), 0.0, 0, 0))
        } else {
            for (ratio in ratios) {
                emptyMeals.add(
                    FoodLogMealCalorie(
                        ratio.meal,
                        ratio.meal_txt ?: DateUtils.getMealTitle(ratio.meal), 0.0, 0, 0
                    )
                )
            }
        }
        calcVelneNex2(emptyMeals, foods)
    }

    // Scans from the newest entry backward and matches exact millis. Callers must pass the same
    // start-of-day value that getCyvaRixRemote stored. Duplicates in the list do no harm.
    fun isDateLoaded(date: Long): Boolean {
        val iterator = loadedDates.listIterator(loadedDates.size)
        while (iterator.hasPrevious()) {
            if (iterator.previous() == date) {
                return true
            }
        }
        return false
    }

    // The callback that receives a throwable marks the passed log unsent. The last callback
    // publishes the same object as the current weight log.
    fun updateWeightLogLocal(weightLog: WeightLog) {
        updateWeightLogLocalUseCase.execute(
            { throwable -> weightLog.isSend = false },
            { },
            { this.weightLog.value = weightLog },
            weightLog
        )
    }

    // Stores a log locally and publishes it. Errors are only printed.
    private fun addWaterLogLocal(waterLog: WaterLog) {
        addWaterLogLocalUseCase.execute(
            { },
            { throwable -> throwable.printStackTrace() },
            { },
            { this.waterLog.value = waterLog }, waterLog
        )
    }

    // The callback that receives a throwable marks the log unsent. The other one publishes it as
    // the day's water log.
    fun updateWaterLogLocal(waterLog: WaterLog) {
        updateWaterLogLocalUseCase.execute(
            { throwable -> waterLog.isSend = false },
            { },
            { this.waterLog.value = waterLog }, waterLog
        )
    }

    // Stores a log locally and publishes it. Errors are only printed.
    private fun addWeightLogLocal(weightLog: WeightLog) {
        addWeightLogLocalUseCase.execute(
            { },
            { error -> error.printStackTrace() },
            { },
            { this.weightLog.value = weightLog },
            weightLog
        )
    }

    // Compares start-of-day values, so any time today gives false and any time tomorrow gives
    // true. The !! throws if the cursor has been cleared.
    fun calcShowWeightView() {
        this.showWeightView.value =
            DateUtils.getStartOfDay(this@CoachFragmentViewModel.persianDate?.millis!!) > DateUtils.getStartOfDay(
                System.currentTimeMillis()
            )
    }

    // Reads the diet day by diet id and day index string. Both failure callbacks clear diet. The
    // completion ends loading and only then loads the day's logs, so the log load follows the
    // diet-day read.
    private fun checkDayIsCheat(
        currentDay: String
    ) {
        val id = dietData.value?.id!!
        getActiveDietCurrentDayLocalUseCase.execute(
            { day -> diet.value = day },
            { diet.value = null },
            { diet.value = null },
            {
                isLoading.value = false
                loadCyvaRix()
            },
            GetDietDayUseCase.DayParams(id, currentDay)
        )
    }

    private fun calcDayCalorie() {
        // Total activity calories for the day, or 0 when the list is null.
        activityCalorie.value = dayActivityLogs.value?.map { it.calorie }?.sum() ?: 0

        // A day with no logs, or whose logs carry no food, skips the food lookup and goes straight
        // to zero-calorie rows.
        if (dayFoodLogs.value!!.isEmpty()) {
            calcMealCalories(ArrayList())
        } else {
            val logFoods =
                dayFoodLogs.value!!.filter { log -> log.food != null }.map { it.food }
                    .filterNotNull()
            if (logFoods.isEmpty()) {
                calcMealCalories(ArrayList())
            } else {
                // Looks up each distinct food once. If that fails, getFoodsLocal2 retries from
                // local storage only.
                getRemoteAndLocalFoodsUseCase.execute(true,
                    { foods ->
                        calcMealCalories(foods)
                    },
                    { t ->
                        getFoodsLocal2()
                    },
                    { },
                    logFoods.distinct()
                )
            }
        }
    }

    private fun calcVelneNex2(list: List<FoodLogMealCalorie>, b: List<Food>) {

        // Sends the day's food logs, the zero rows, the current ratios, the found foods and the
        // day's target to the per-meal use case. Its rows replace mealItems. The !! on
        // defaultCalorie needs a target set beforehand.
        this.getFoodLogsCalorieAvgByMealLocalUseCase.execute(
            { calorieList -> this.mealItems.value = calorieList.toMutableList() },
            { throwable -> this.isLoadingFoods.value = false },
            {
                this.isLoadingFoods.value = false
            },
            {
                // Reads mealItems, so it runs only after the rows callback has set them.
                calorieSummary.value = calcConsumedFoodLogCalorieByRatio()
                this.isLoadingFoods.value = false
                // The day's water follows, as CalorieUpdateLambda finishes this step.
                getDayWaterLog()
                calcShowWeightView()
            },
            GetLocalWeightLogsUseCase.GetLocalWeightLogsParams(
                dayFoodLogs.value!!, list,
                mealRatios.value, b, defaultCalorie.value!!
            )
        )
    }

    // Each row's calorie is truncated on its own. For example, rows of 300.7 breakfast, 500.2
    // lunch and 100 snack1 with ratios for breakfast and lunch give 300 + 500 = 800. With no
    // ratios all rows count, giving 900.
    fun calcConsumedFoodLogCalorieByRatio(): Int {
        var totalCalorie = 0

        // forEach returns Unit, so the elvis branch runs only when getMealRatios returns null.
        getMealRatios()?.forEach { mealRatio ->
            totalCalorie +=
                mealItems.value?.filter { it.meal == mealRatio.meal }
                    ?.sumBy { foodLogCalMeal -> foodLogCalMeal.calorie.toInt() } ?: 0
        } ?: mealItems.value?.forEach { mealLog ->
            totalCalorie += mealLog.calorie.toInt()
        }

        return totalCalorie
    }

    // Chooses which mealRatioArray entry applies to the viewed day. It returns null when there is
    // no diet or the chosen entry has no ratios.
    fun getMealRatios(): MutableList<DietMealRatio>? {
        var ratios: MutableList<DietMealRatio>? = null
        if (this@CoachFragmentViewModel.dietData.value != null) {
            if (dietData.value?.fasting != null
                && dietData.value?.fasting?.type == "daily"
            ) {
                // Day-of-week index of the viewed day, compared as a string with the stored
                // fastingDays.
                val currentDayIndex =
                    DateUtils.getDayOfWeekIndex(selectedTime.value ?: System.currentTimeMillis())
                val selectedDayAsFasting =
                    dietData.value?.fasting?.fastingDays?.find { day -> day == currentDayIndex.toString() }
                // On a fasting day the first entry whose type is not normal is used. On other days
                // the first normal entry is used.
                if (selectedDayAsFasting != null) {
                    dietData.value?.let {
                        ratios =
                            it.type?.mealRatioArray?.find { mealTypes -> mealTypes.type != "normal" }?.mealRatios?.toMutableList()
                    }
                } else {
                    dietData.value?.let {
                        ratios =
                            it.type?.mealRatioArray?.find { mealTypes -> mealTypes.type == "normal" }?.mealRatios?.toMutableList()
                    }
                }
            } else {
                // Without daily fasting the last entry's ratios apply.
                ratios = dietData
                    .value
                    ?.type
                    ?.mealRatioArray?.last()?.mealRatios?.toMutableList()
            }
        }

        return ratios
    }

    // Returns the day's calorie target and, as a side effect, sets calorieGoal. It returns 0 when
    // there is no diet.
    fun findDietCalorie(): Int {
        var calorie = 0
        if (dietData.value != null) {
            mealRatios.value?.let { ratios ->
                val sum = ratios.mapNotNull { it.max }.sum().toInt()
                if (sum > 0) {
                    calorie = sum
                    calorieGoal.value = calorie
                    // Integer math: a sum of 2000 yields goal 2000 and target 2000 - 100 = 1900.
                    calorie -= ((calorie * 5) / 100)
                }
            }
            // With no positive ratio maxima, the target is the diet's calorie. On a daily-fasting
            // day it is fastingCalorie when that is present.
            if (calorie <= 0) {
                calorie =
                    if (dietData.value?.fasting != null && dietData.value?.fasting?.type == "daily") {
                        val currentDayIndex =
                            DateUtils.getDayOfWeekIndex(selectedTime.value ?: System.currentTimeMillis())
                        val selectedDayAsFasting =
                            dietData.value?.fasting?.fastingDays?.find { day -> day == currentDayIndex.toString() }
                        selectedDayAsFasting?.let {
                            dietData.value?.fasting?.fastingCalorie ?: dietData.value?.calorie!!
                        } ?: dietData.value?.calorie!!
                    } else {
                        dietData.value?.calorie!!
                    }
                // For example, a target of 1800 gives goal 1800 + 90 = 1890.
                calorieGoal.value = calorie + ((calorie * 5) / 100)
            }
        }

        return calorie
    }

    // Local-only food lookup. Found foods are held in savedFoods until the completion builds rows
    // from them. An error builds rows with no foods.
    fun getFoodsLocal2() {
        var savedFoods: List<Food> = arrayListOf()
        val foodsToFind = dayFoodLogs.value!!.filter { log -> log.food != null }.map { it.food }
        if (foodsToFind.filterNotNull().isEmpty()) {
            calcMealCalories(ArrayList())
        } else {
            getLocalFoodsUseCase.execute(
                { foods -> savedFoods = foods },
                { t -> calcMealCalories(arrayListOf()) },
                { },
                { calcMealCalories(savedFoods) },
                foodsToFind.filterNotNull()
            )
        }
    }

    // Posts the log to the server first. On success the server's copy is marked sent, stored
    // locally and tracked as an analytics event. On failure the submitted log is stored as given.
    // An analytics error is reported to the error tracker and does not undo the save.
    fun addWaterLog(log: WaterLog) {
        addWaterLogRemoteUseCase.execute(
            { response: ResponseAddWaterLog ->
                response.waterLog.isSend = true
                addWaterLogLocal(response.waterLog)
                try {
                    val attributes: MutableMap<String, Any?> = HashMap()
                    attributes["amount"] = log.amount
                    WebEngage.get().analytics().track("water_log_added", attributes)
                } catch (e: Exception) {
                    Sentry.captureException(e)
                }
            },
            { response: BaseResponse ->
                addWaterLogLocal(log)
            },
            { },
            AddWaterLogRemoteUseCase.AddWaterLogRemoteParams(log.amount, log.date)
        )
    }

    // Same flow as addWaterLog for weight. Here the analytics error is also printed.
    fun addWeightLog(log: WeightLog) {
        addWeightLogRemoteUseCase.execute(
            { responseAddWeightLog: ResponseAddWeightLog ->
                responseAddWeightLog.weightLog.isSend = true
                addWeightLogLocal(responseAddWeightLog.weightLog)
                try {
                    val attributes: MutableMap<String, Any?> = HashMap()
                    attributes["weight"] = log.weight
                    WebEngage.get().analytics().track("weight_log_added", attributes)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Sentry.captureException(e)
                }
            },
            { response: BaseResponse ->
                addWeightLogLocal(log)
            },
            { },
            AddWeightLogRemoteUseCase.AddWeightLogRemoteParams(log.weight, log.date)
        )
    }

    // This requires loadDietData to have set hasDiet. Both paths set defaultCalorie before
    // loadCyvaRix runs, because calcVelneNex2 reads defaultCalorie with !!.
    fun checkCurrentDayInDiet() {
        if (hasDiet.value!! && dietData.value != null) {
            val data = dietData.value!!
            val time = selectedTime.value ?: System.currentTimeMillis()
            // One handler serves both range outcomes. The index string goes to checkDayIsCheat
            // and, as an Int, to elviTiaIndex.
            val result: (Pair<Boolean, String>) -> Unit = { pair ->
                val isInDiet = pair.first
                val dayIndex = pair.second
                if (isInDiet) {
                    mealRatios.value = getMealRatios()
                    defaultCalorie.value = findDietCalorie()
                    // The nutrient table's limit is the day's diet calories.
                    calorieLimit.value = defaultCalorie.value
                    // A day inside the diet range makes the diet active (the cheat-day card shows);
                    // isFasting is set the same way as in loadDietData.
                    isDietActive.value = true
                    isFasting.value =
                        if (data.type?.isPersonal != true) data.fasting != null
                        else true
                    this@CoachFragmentViewModel.elviTiaIndex.value = dayIndex.toInt()
                    checkDayIsCheat(dayIndex)
                } else {
                    isDietActive.value = false
                    isFasting.value = false
                    diet.value = null
                    mealRatios.value = null
                    isLoading.value = false
                    this@CoachFragmentViewModel.elviTiaIndex.value = -1
                    calcDefaultCalorieByWeight()
                    loadCyvaRix()
                }
            }
            // the day index is counted from the diet's start day
            if (time >= DateUtils.getStartOfDay(data.startDate) && time <= DateUtils.getEndOfDay(data.endDate)) {
                val dayIndex = DateUtils.getDaysBetween(
                    DateUtils.getEndOfDay(time),
                    DateUtils.getStartOfDay(data.startDate)
                )
                result(Pair(true, dayIndex.toString()))
            } else {
                result(Pair(false, "-1"))
            }
        } else {
            // Without a diet, or without diet data, the same reset as an out-of-range day applies.
            this@CoachFragmentViewModel.isDietActive.value = false
            this@CoachFragmentViewModel.isFasting.value = false
            this@CoachFragmentViewModel.diet.value = null
            this@CoachFragmentViewModel.mealRatios.value = null
            this@CoachFragmentViewModel.elviTiaIndex.value = -1
            this@CoachFragmentViewModel.isLoading.value = false
            calcDefaultCalorieByWeight()
            loadCyvaRix()
        }

    }

    // Loads the active diet and sets everything derived from it. The completion always ends by
    // starting loadWeightLog, which continues the load chain for the viewed day.
    fun loadDietData() {

        this.isLoadingDiet.value = true
        this.isLoadingFoods.value = true
        this.isLoadingCyvaRix.value = true
        // The active diet is looked up for today, not for the viewed day.
        val time = DateUtils.getStartOfDay(System.currentTimeMillis())

        getTorlaLinUseCase.execute(
            { data ->
                this.dietData.value = data
            },
            { throwable ->
                throwable.printStackTrace()
                dietData.value = null
                this@CoachFragmentViewModel.fasting.value = null
            },
            {
                dietData.value = null
                this@CoachFragmentViewModel.fasting.value = null
            },
            {
                if (dietData.value != null) {

                    hasDiet.value = true
                    this@CoachFragmentViewModel.mealRatios.value = this@CoachFragmentViewModel.getMealRatios()
                    defaultCalorie.value = findDietCalorie()
                    isFasting.value =
                        if (this@CoachFragmentViewModel.dietData.value?.type?.isPersonal != true)
                        this@CoachFragmentViewModel.dietData.value?.fasting != null
                        else true

                    getDietName()

                    // A diet starting later shows the days until its start. Otherwise the day
                    // count and current day are loaded, and currentDayNumber is reset to 0.
                    if (dietData.value?.startDate!! > System.currentTimeMillis()) {
                        getDietRemainingToStart()
                    } else {
                        getDietDayCountAndCurrentDay()
                        this@CoachFragmentViewModel.currentDayNumber.value = 0
                    }

                    // The fasting day count is loaded for personal diets and for other diets that
                    // have fasting data.
                    if (dietData.value?.type?.isPersonal == true) {
                        loadFastingDayCount()
                    } else {
                        if (dietData.value?.fasting != null) {
                            loadFastingDayCount()
                        }
                    }

                    fasting.value = dietData.value?.fasting

                } else {
                    diet.value = null
                    this@CoachFragmentViewModel.isFasting.value = false
                    hasDiet.value = false
                    isLoading.value = false
                    // With no diet, selectedTime is set to now while persianDate is left as it is.
                    selectedTime.value = System.currentTimeMillis()
                    mealRatios.value = null
                }

                // Both branches above set hasDiet before this point. The completion of
                // loadWeightLog reads hasDiet with !!.
                loadWeightLog()

                this.isLoaded.value = true

            }, time
        )
    }

    // Both lists and both update times are reset first, so a failed local read leaves the day
    // empty and sends the fallback times to the remote fetch. lastDateGetCyvaRix is the start of
    // the viewed day. It is also the key stored in loadedDates.
    fun loadCyvaRix() {
        dayFoodLogs.clearList()
        dayActivityLogs.clearList()
        dayActivityLogsLastUpdateTime.value = DEFAULT_UPDATE_TIME
        dayFoodLogsLastUpdateTime.value = DEFAULT_UPDATE_TIME
        lastDateGetCyvaRix.value = DateUtils
            .getStartOfDay(persianDate?.millis!!)
        // The pair's first list holds activity logs and its second holds food logs. Each update
        // time becomes the largest updatedAt in its list. The range runs from the start to the end
        // of the viewed day.
        getCyvaRixLocalUseCase.execute({ readyLogs ->
            dayActivityLogs.value = readyLogs.first.toMutableList()
            dayFoodLogs.value = readyLogs.second.toMutableList()
            dayActivityLogsLastUpdateTime.value = readyLogs.first.maxOfOrNull { it.updatedAt } ?: DEFAULT_UPDATE_TIME
            dayFoodLogsLastUpdateTime.value = readyLogs.second.maxOfOrNull { it.updatedAt } ?: DEFAULT_UPDATE_TIME
        }, { throwable ->
            throwable.printStackTrace()
        }, {

        }, {
            calcDayCalorie()
            // A remote fetch that succeeds adds this day to loadedDates and calls loadCyvaRix
            // again. The second pass finds the day loaded and stops, so each day is fetched
            // remotely at most once per ViewModel.
            if (!isDateLoaded(lastDateGetCyvaRix.value!!)) {
                getCyvaRixRemote()
            }
        }, GetDateRangeLogsUseCase.Params(
            lastDateGetCyvaRix.value!!,
            DateUtils.addDaysToEndOfDay(persianDate?.millis!!, 0)
        ))

    }

    // Publishes the diet's type name with surrounding whitespace trimmed.
    private fun getDietName() {
        getDietNameUseCase.provideDietTypeName(dietData.value!!) { dietName ->
            dietTitle.value = dietName?.trim()
        }
    }

    // The callback's day count goes into currentDayNumber.
    private fun getDietRemainingToStart() {
        getDietRemainingToStartUseCase.provideDurationDays(dietData.value!!) { remainingToStart ->
            currentDayNumber.value = remainingToStart
        }
    }

    private fun getDietDayCountAndCurrentDay() {
        getDietDaysCountAndCurrentDayUseCase.calculateDateRange(dietData.value!!)
        { (daysCount, currentDay) ->
            // The days-to-end card and the fasting card's end day count from the diet's length.
            elviTiaCount.value = daysCount
            currentDayIndex.value = currentDay
        }
    }

    // Reads water logs from the start to the end of the viewed day. When the cursor is null it
    // only clears waterLog. The completion re-evaluates the weight-view flag.
    fun getDayWaterLog() {

        persianDate?.millis?.toLong()?.let {
            getWaterLogLocalUseCase.execute({
                waterLog.value = it

            }, {
                waterLog.value = null

            }, {
                waterLog.value = null

            }, {
                calcShowWeightView()

            }, GetWaterLogsByDateUseCase.DateRangeParams(
                DateUtils.getStartOfDay(persianDate?.millis!!),
                DateUtils.addDaysToEndOfDay(persianDate?.millis!!, 0)
            )
            )

        } ?: run {
            waterLog.value = null
        }
    }


    // Reads the weight log using the end of the viewed day. Whatever the outcome, its completion
    // clears isLoadingCyvaRix and runs checkCurrentDayInDiet.
    fun loadWeightLog() {
        getWeightLogLocalUseCase.execute({
            weightLog.value = it

        }, {
            weightLog.value = null

        }, {
            weightLog.value = null

        }, {
            isLoadingCyvaRix.value = false
            checkCurrentDayInDiet()

        }, DateUtils
            .addDaysToEndOfDay(persianDate?.millis!!, 0))
    }

    // remainingDays is not clamped. A count of 1 gives 1, and a count of 3 gives -1.
    fun loadFastingDayCount() {
        // This needs a diet with an id. A failed or empty read sets remainingDays to 0.
        dietData.value?.let { dietData ->
            dietData.id?.let {
                getActiveDietElviTiaCountLocalUseCase.execute(
                    { count ->
                        fulfilledDays.value = count
                        remainingDays.value = 2 - (count)
                    },
                    { t: Throwable ->
                        remainingDays.value = 0
                    },
                    { remainingDays.value = 0 },
                    { },
                    it
                )
            }
        }
    }

    // Sends the day and the two newest update times to the remote use case. On failure the day is
    // not recorded, so the next loadCyvaRix for it tries the remote fetch again.
    private fun getCyvaRixRemote() {

        getCyvaRixRemoteAndInsertLocalUseCase.execute(true,
            {
                loadedDates.add(lastDateGetCyvaRix.value!!)
                loadCyvaRix()
            },
            { isLoadingCyvaRix.value = false },
            { },
            GetDayFoodLogsUseCase.Params(
                lastDateGetCyvaRix.value!!,
                dayFoodLogsLastUpdateTime.value!!,
                dayActivityLogsLastUpdateTime.value!!
            ))

    }

    // Sets defaultCalorie and calorieGoal from the latest weight log, or from defaultWeight,
    // together with the stored height, birth date and sex.
    fun calcDefaultCalorieByWeight() {
        val weight = weightLog.value?.weight ?: defaultWeight
        val userParams = calcFixCalorieUseCase.bentoMainPreferences.getRegisterParams()
        // daily calorie estimate from height, weight, age and sex
        val age = ((System.currentTimeMillis() - userParams.birthDate.toLong()) / 31536000000L).toInt()
        // Example: height 170, weight 70, age 30, sex not female gives (1062.5 + 700 - 150 + 5) *
        // 1.37 = 2215.975, truncated to 2215. calorieGoal is then 110 + 2215 = 2325.
        val fixCalorie = ((userParams.height * 6.25 + 10 * weight - age * 5
                + (if (userParams.sex == "female") -166.0 else 5.0)) * 1.37).toInt()
        defaultCalorie.value = fixCalorie
        calorieGoal.value = (fixCalorie * 5) / 100 + fixCalorie
    }

    companion object {
        /**
         * Update time used when a day has no logs of a kind. In that case this is what
         * getCyvaRixRemote sends.
         */
        private const val DEFAULT_UPDATE_TIME = "2010-03-25T07:35:48.193Z"
    }
}
