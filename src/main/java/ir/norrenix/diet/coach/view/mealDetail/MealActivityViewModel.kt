package ir.norrenix.diet.coach.view.mealDetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.diet.FoodLogAverager
import app.diet.util.DateUtils
import app.food.usecase.CheckFoodsExistsUseCase
import app.food.usecase.GetFoodsUseCase
import app.foodlog.FoodLogAndFood
import app.foodlog3.AddFoodLogsLocalUseCase
import app.foodlog3.AddFoodLogsUseCase
import app.foodlog3.GetFoodLogsByMealUseCase
import app.foodlog3.SendFoodLogsUseCase
import app.foodlog3.UpdateFoodLogUseCase
import app.meal.AddFoodLogLocalAction
import app.meal.AddMealLogAction
import app.meal.ClearSelectedMeal
import app.meal.PrintErrorAction
import app.meal.ClearSelectedMealOnError
import app.meal.DaySelectedHandler
import app.meal.DeleteMealLogAction
import app.meal.FoodFactsFailureAction
import app.meal.GetFoodsLocalAction
import app.meal.ReloadFoodLogsAction
import app.meal.ReloadOnListLoaded
import app.meal.RemoveFoodLogsAction
import app.meal.ResetFlagAndReloadAction
import app.meal.ResetFoodFactsAction
import app.meal.SetFoodLogsAction
import app.meal.SetSelectedMealAction
import app.prefs.UserPreferences
import diet.usecase.GetDayMealUseCase
import diet.usecase.GetDietDayUseCase
import diet.usecase.GetDietDetailUseCase
import diet.usecase.UpdateMealStatusUseCase
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.food.domain.models.AverageFactModel
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import ir.norrenix.diet.plan.data.local.mapper.DietMealModel

/**
 * State of the meal screen: the planned package of the meal (when there is an active diet), the
 * foods logged for the meal on the chosen date, and their nutrient totals; and the requests that
 * log, edit and delete those foods or mark the package eaten.
 */
class MealActivityViewModel(
    val bentoMainPreferences: UserPreferences,
    private val getDietDayUseCase: GetDietDayUseCase,
    private val getDayMealUseCase: GetDayMealUseCase,
    private val getFoodLogsByMealUseCase: GetFoodLogsByMealUseCase,
    private val getRemoteAndLocalFoodsUseCase: CheckFoodsExistsUseCase,
    private val getLocalFoodsUseCase: GetFoodsUseCase,
    private val addFoodLogsUseCase: AddFoodLogsUseCase,
    private val addFoodLogsLocalUseCase: AddFoodLogsLocalUseCase,
    private val sendFoodLogsUseCase: SendFoodLogsUseCase,
    private val updateFoodLogUseCase: UpdateFoodLogUseCase,
    private val updateMealStatusUseCase: UpdateMealStatusUseCase,
    val activeDietElviTiaCountLocalUseCase: GetDietDetailUseCase,
    private val foodLogAverager: FoodLogAverager
) : ViewModel() {

    // Filled from the intent extras by MealActivity.
    var hasDiet = MutableLiveData<Boolean?>()
    var elviTia = MutableLiveData<Boolean?>()
    var isPersonalDiet = MutableLiveData<Boolean?>()
    var dayToStart = MutableLiveData<Int?>()
    var dietId = MutableLiveData<String?>()
    var dietName = MutableLiveData<String?>()
    var dietDayIndex = MutableLiveData<String?>()
    var dietDayMeal = MutableLiveData<String?>()
    var minCalorie = MutableLiveData<Int?>()
    var maxCalorie = MutableLiveData<Int?>()
    var currentDate = MutableLiveData<Long?>()
    var elviTiaCount = MutableLiveData<Int?>()
    var userWeight = MutableLiveData<Float?>()
    var persianMeal = MutableLiveData<String?>()
    var dietFastingType = MutableLiveData<String?>()
    var dietIsFasting = MutableLiveData<Boolean?>()

    @set:JvmName("setIsElviTia")
    var isElviTia = MutableLiveData<Boolean?>()
    var mealTitle = MutableLiveData<String?>()
    var daysUntilStart = MutableLiveData<Int?>()
    var dayId = MutableLiveData<String?>()
    var dietMeal = MutableLiveData<DietMealModel?>()
    var mealFoods = MutableLiveData<List<Food>?>()
    var mealPackage = MutableLiveData<DietMealModel?>()
    var foodLogs = MutableLiveData<MutableList<FoodLogAndFood>>(mutableListOf())
    var isLoading = MutableLiveData(false)
    var isEmptyState = MutableLiveData(false)
    var mealLorleTra = MutableLiveData<List<AverageFactModel>>()
    var showTutorial = MutableLiveData(false)
    var consumedState = MutableLiveData(false)
    var removedFoodLogs = MutableLiveData<List<FoodLogAndFood>>()
    var editedFoodLog = MutableLiveData<FoodLogAndFood>()
    var isDone = MutableLiveData<Boolean>()
    var resetFlag = MutableLiveData(false)
    var selectedIndex = MutableLiveData(0)
    var foodCount = MutableLiveData(0)
    var searchQuery = MutableLiveData("")

    /** A cheat day that was chosen for this day hides the planned package. */
    fun updateElviTiaState() {
        isElviTia.value = elviTia.value == true
        mealTitle.value = persianMeal.value
    }

    /** Loads the planned day of the active diet, then its meal; without a diet only the logs. */
    fun loadDietDayMeal() {
        val id = dietId.value
        if (hasDiet.value == true && id != null && id != "-1") {
            getDietDayUseCase.execute(
                DaySelectedHandler(this), ClearSelectedMealOnError(this), ClearSelectedMeal(this), {},
                GetDietDayUseCase.DayParams(id, dietDayIndex.value ?: "-1")
            )
        } else {
            dietMeal.value = null
            loadFoodLogsForMeal()
        }
    }

    /** The planned package of this meal on the given diet day; the logs are loaded after it. */
    fun getDayMeal(dayId: String) {
        getDayMealUseCase.execute(
            SetSelectedMealAction(this), ClearSelectedMealOnError(this), ClearSelectedMeal(this),
            ResetFlagAndReloadAction(this), GetDayMealUseCase.DayParams(dayId, dietDayMeal.value ?: "")
        )
    }

    /** The foods logged for this meal on the current date, with their food details. */
    fun loadFoodLogsForMeal() {
        isLoading.value = true
        val date = currentDate.value ?: System.currentTimeMillis()
        getFoodLogsByMealUseCase.execute(
            { logs ->
                val ids = logs.mapNotNull { it.food }.distinct()
                if (ids.isEmpty()) loadFoodLogsWithFoods(logs, emptyList())
                else getRemoteAndLocalFoodsUseCase.execute(true, ReloadFoodLogsAction(this, logs), GetFoodsLocalAction(this, logs), {}, ids)
            },
            FoodFactsFailureAction(this), ResetFoodFactsAction(this), {},
            GetFoodLogsByMealUseCase.GetFoodLogsLocalUseCaseParams(
                DateUtils.getStartOfDay(date), DateUtils.addDaysToEndOfDay(date, 0), dietDayMeal.value ?: ""
            )
        )
    }

    /** Falls back to the stored foods when the remote lookup fails. */
    fun getFoodsLocal(logs: List<FoodLog>) {
        getLocalFoodsUseCase.execute(
            SetFoodLogsAction(this, logs), FoodFactsFailureAction(this), ResetFoodFactsAction(this), {},
            logs.mapNotNull { it.food }.distinct()
        )
    }

    /** Pairs each log with its food (a quick-add log has none) and totals the nutrients. */
    fun loadFoodLogsWithFoods(logs: List<FoodLog>, foods: List<Any?>) {
        val items = logs.map { log -> FoodLogAndFood(log, foods.firstOrNull { (it as Food?)?.id == log.food } as Food?) }
        foodLogs.value = items.toMutableList()
        // The layout shows the logged foods while isLoading holds true, the totals while isEmptyState does
        // (DietMealDetailBinding): both stand for "the meal has logs".
        isLoading.value = items.isNotEmpty()
        calcFoodFacts(items)
    }

    fun calcFoodFacts(items: List<FoodLogAndFood>) {
        isEmptyState.value = items.isNotEmpty()
        foodLogAverager.scaleLogsToFacts(items) { mealLorleTra.value = it }
    }

    fun deleteFoodLog(log: FoodLogAndFood) = deleteFoodLog(mutableListOf(log))

    /** Marks the logs deleted (isDelete false: a kept log is true); a synced log is deleted on the server first. */
    fun deleteFoodLog(logs: MutableList<FoodLogAndFood>) {
        val params = logs.map { it.foodLog.apply { isDelete = false } }
        sendFoodLogsUseCase.execute(RemoveFoodLogsAction(this, logs), {}, {}, params)
    }

    fun updateFoodLog(log: FoodLogAndFood) {
        updateFoodLogUseCase.execute(
            { editedFoodLog.value = log; calcFoodFacts(foodLogs.value.orEmpty()) },
            {}, {}, log.foodLog
        )
    }

    /** Logs the planned package foods locally when the server could not be reached. */
    fun addFoodLogLocal() {
        val meal = dietMeal.value ?: return
        addFoodLogsLocalUseCase.execute(
            ReloadOnListLoaded(this), PrintErrorAction, {}, {},
            AddFoodLogsLocalUseCase.Params(
                currentDate.value ?: System.currentTimeMillis(), meal.meal, meal.foods.orEmpty(),
                bentoMainPreferences.id ?: "-1", meal.id
            )
        )
    }

    /** Eats or un-eats the planned package: its status flips between pending and consumed. */
    fun changeMealStatus() {
        val meal = dietMeal.value ?: return
        val consumed = meal.status != "consumed"
        val params = UpdateMealStatusUseCase.Params(
            dietId.value ?: "-1", dietDayIndex.value ?: "-1", meal.meal, if (consumed) "consumed" else "pending"
        )
        if (consumed) {
            updateMealStatusUseCase.execute(AddMealLogAction(this, meal.id), { isDone.value = false }, {}, params)
        } else {
            updateMealStatusUseCase.execute(DeleteMealLogAction(this, meal.id), { isDone.value = false }, {}, params)
        }
    }

    /** The package is eaten: its foods are logged for the meal. */
    fun addMealLog(mealId: String) {
        val meal = dietMeal.value ?: return
        meal.status = "consumed"
        mealPackage.value = meal
        consumedState.value = true
        addFoodLogsUseCase.execute(
            { loadFoodLogsForMeal() }, AddFoodLogLocalAction(this), {},
            AddFoodLogsUseCase.Params(
                currentDate.value ?: System.currentTimeMillis(), listOf(meal.meal), meal.foods.orEmpty(),
                bentoMainPreferences.id ?: "-1", mealId
            )
        )
    }

    /** The package is no longer eaten: the logs made from it are deleted. */
    fun deleteMealLog(mealId: String) {
        val meal = dietMeal.value ?: return
        meal.status = "pending"
        mealPackage.value = meal
        consumedState.value = false
        val fromPackage = foodLogs.value.orEmpty().filter { it.foodLog.mealId == mealId }
        if (fromPackage.isNotEmpty()) deleteFoodLog(fromPackage.toMutableList())
        else isDone.value = true
    }
}
