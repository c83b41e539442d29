/*
 * Holds the active-diet screen's state as LiveData and drives it through callback-style use cases.
 * Construction loads the active diet and derives its name, day count, days until start and started
 * state. It then loads the current day and a per-diet count from local storage. Tapping a meal
 * saves the toggled status locally, then sends it remotely, then adds or removes the meal log;
 * when a meal goes back to pending, that meal's food logs for the viewed day are deleted, or
 * restored if the delete fails. A separate chain reads local food ids, downloads diet and foods,
 * saves them and reloads the viewed day. Most steps read dietData, _navigatorDay or
 * _navigatorDateTime with !!, so these must be set before the handlers run.
 */
package ir.norrenix.diet.plan.view.activeDiet

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.diet.util.DateUtils
import app.diet.DietDateRangeCalculator
import app.diet.DietDurationCalculator
import app.diet.DietTypeNameProvider
import diet.usecase.GetDietUseCase
import diet.usecase.ChangeDietStartDayUseCase
import diet.usecase.GetDietPlanUseCase
import diet.usecase.GetDietDetailUseCase
import diet.usecase.GetActiveDietUseCase
import diet.usecase.GetDayFoodsUseCase
import diet.usecase.GetDietsUseCase
import diet.usecase.SaveDietFoodsUseCase
import diet.usecase.SaveDietUseCase
import diet.usecase.SaveMealUseCase
import diet.usecase.UpdateMealStatusUseCase
import home.kitchenshopping.ErrorPoster
import app.food.usecase.FoodNamesUseCase
import app.foodlog3.AddFoodLogsLocalUseCase
import app.foodlog3.AddFoodLogsUseCase
import foodlog.DeleteFoodLogUseCase
import app.foodlog3.GetFoodLogsByMealUseCase
import app.foodlog3.RestoreFoodLogsUseCase
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import ir.norrenix.diet.network.models.dorlaVik.generate.DietMealRatio
import ir.norrenix.diet.network.models.dorlaVik.generate.FastingDiet
import ir.norrenix.diet.network.models.dorlaVik.generate.Meal
import ir.norrenix.diet.plan.data.local.mapper.DietDayModel
import ir.norrenix.diet.plan.data.local.mapper.DietMealModel
import app.model.diet.MealLogEntity
import app.prefs.UserPreferences
import torlaLin.DaySelectionHandler
import torlaLin.DietNavigationClickListener

/**
 * Several parameters are typed by a use case whose name differs from the parameter's. For example,
 * addDietMealLogLocalUseCase is a GetDietUseCase and deleteDietMealLogLocalUseCase is a
 * GetDietPlanUseCase, so trace calls by the type.
 */
class TorlaLinViewModel constructor(
    private val getTorlaLinUseCase: GetActiveDietUseCase,
    private val getDietNameUseCase: DietTypeNameProvider,
    private val getDietDaysCountAndCurrentDayUseCase: DietDateRangeCalculator,
    private val getDietRemainingToStartUseCase: DietDurationCalculator,
    private val getDietDaysWithMealDetailUseCase: GetDayFoodsUseCase,
    val changeDietStartDayUseCase: ChangeDietStartDayUseCase,
    private val updateDietDataLocalUseCase: SaveDietUseCase,
    private val getActiveDietElviTiaCountLocalUseCase: GetDietDetailUseCase,
    val bentoMainPreferences: UserPreferences,
    private val updateDietMealLocalUseCase: SaveMealUseCase,
    private val changeDietMealStatusRemoteUseCase: UpdateMealStatusUseCase,
    private val addDietMealLogLocalUseCase: GetDietUseCase,
    private val deleteDietMealLogLocalUseCase: GetDietPlanUseCase,
    val addFoodLogsRemoteAndLocalUseCase: AddFoodLogsUseCase,
    private val addFoodLogsLocalUseCase: AddFoodLogsLocalUseCase,
    private val SetFoodLogDeletedLocalUseCase: RestoreFoodLogsUseCase,
    private val deleteFoodLogUseCase: DeleteFoodLogUseCase,
    private val getFoodLogsByMealLocalUseCase: GetFoodLogsByMealUseCase,
    private val getLocalFoodsIdUseCase: FoodNamesUseCase,
    private val getRemoteDietAndFoodsUseCase: GetDietsUseCase,
    private val saveDietAndFoodsLocalUseCase: SaveDietFoodsUseCase
) : ViewModel() {

    //Data for diet navigation
    var dietData = MutableLiveData<Data>()
    var dietDay = MutableLiveData<DietDayModel>()
    var isDietNotStarted = MutableLiveData(true)
    var dietNameText = MutableLiveData<String>()
    var dayCount = MutableLiveData<Int>()
    /**
     * Day index used for the first day load; loadDietData reads it with !! right after
     * getDietDayCountAndCurrentDay, so it must hold a value by then.
     */
    var _currentDay = MutableLiveData<Int>()
    var isElviTia = MutableLiveData<Boolean>()
    var remainingDaysToStart = MutableLiveData<Int>()
    /**
     * Day on screen; meal-status calls, meal logs and the reload after saving diet data all send
     * this rather than _currentDay.
     */
    var _navigatorDay = MutableLiveData<Int>()

    /**
     * Epoch millis of the day on screen; it decides isDietNotStarted and bounds the food-log query
     * in getDayMealFoodLog.
     */
    var _navigatorDateTime = MutableLiveData<Long>()

    var dayErrorMessage = MutableLiveData<String>()
    var isDayLoaded = MutableLiveData<Boolean>()

    var mealsErrorText = MutableLiveData<String>()
    var isFoodsLoaded: MutableLiveData<Boolean> = MutableLiveData()
    var elviTiaCount = MutableLiveData<Int>()

    //Loading and Error Visibility
    var isLoading = MutableLiveData<Boolean>()
    var isProgressVisible = MutableLiveData<Boolean>()
    var isErrorVisible = MutableLiveData(false)

    var isDietLoaded = MutableLiveData<Boolean>()

    //Data for the start-day sheet
    var sheetError = MutableLiveData<String>()
    var startDayChanged = MutableLiveData<Boolean>()

    //Data for foodLog
    var selectedMeal = MutableLiveData<DietMealModel>()

    /**
     * True from getLocalFoodsId until any step of that chain fails or the save succeeds.
     */
    var isFoodsLoading = MutableLiveData<Boolean>()
    /**
     * Set true when the remote status call finishes, whatever its outcome, and when local food
     * logs are added.
     */
    var isMealUpdated = MutableLiveData<Boolean>()

    //Data for fasting
    var fastingMessage = MutableLiveData<String>()
    var fastingDiet = MutableLiveData<FastingDiet>()

    /**
     * Reads a stored time with default -1, so any value above zero counts as the start. Example:
     * start stored at noon on day 5 with the screen at 09:00 on day 5 gives an end of day 5 that
     * is later, so the diet is not yet started; on day 6 it is.
     */
    fun updateDietStartState() {
        val dietStartDate = bentoMainPreferences.getSubscriptionExpireDate(-1L)
        if (dietStartDate > 0) {
            val dateTime = dietStartDate
            // _navigatorDateTime must be set whenever a start time is stored, or the !! throws.
            isDietNotStarted.value = DateUtils.getEndOfDay(dateTime) > _navigatorDateTime.value!!
            return
        }
        // With no stored start time the diet is treated as started.
        isDietNotStarted.value = false
    }

    /**
     * Only a "daily" fasting type switches by weekday. Example: if getDayOfWeekIndex gives 3 and
     * fastingDays holds "3", the first non-"normal" ratio set is returned; if fastingDays lacks
     * "3", the "normal" set is returned. Either lookup gives null when no set matches.
     */
    fun getMealRatios(): List<DietMealRatio>? {
        if (dietData.value != null && dietData.value?.fasting != null) {
            if (dietData.value?.fasting?.type == "daily") {
                val dayOfWeek =
                    DateUtils.getDayOfWeekIndex(_navigatorDateTime.value ?: System.currentTimeMillis())
                val isFastingDay =
                    dietData.value?.fasting?.fastingDays?.firstOrNull { it == dayOfWeek.toString() } != null

                // On a fasting day the first ratio set that is not the normal one applies
                if (isFastingDay) {
                    return dietData.value?.type?.mealRatioArray?.firstOrNull { it.type != "normal" }?.mealRatios
                }
                return dietData.value?.type?.mealRatioArray?.firstOrNull { it.type == "normal" }?.mealRatios
            }
        }
        // Without daily fasting the last ratio set is used; last() throws on an empty
        // mealRatioArray, so it must not be empty here.
        return dietData.value?.type?.mealRatioArray?.last()?.mealRatios
    }

    init {
        loadDietData()
    }

    fun loadDietData() {
        isProgressVisible.value = true
        isLoading.value = true
        isErrorVisible.value = false

        // On success dietData is set first because the steps after it read it with !!. The params
        // value is the current time.
        getTorlaLinUseCase.execute(
            onSuccess = {
                dietData.value = it
                getDietName()
                fastingDiet.value = dietData.value?.fasting
                getDietDayCountAndCurrentDay()
                if (it.startDate > System.currentTimeMillis()) {
                    getDietRemainingToStart()
                } else {
                    remainingDaysToStart.value = 0
                }
                updateDietStartState()
                loadDietDay(_currentDay.value!!)
                loadElviTiaCount()
            },
            onError = {
                it.printStackTrace()
                isErrorVisible.value = true
                isLoading.value = false
            },
            onComplete = {
                isErrorVisible.value = true
                isLoading.value = false
            },
            onFinish = {
                isProgressVisible.value = false
            },
            params = System.currentTimeMillis()
        )
    }

    fun getDietName() {
        getDietNameUseCase.provideDietTypeName(dietData.value!!) {
            dietNameText.value = it
        }
    }

    fun getDietDayCountAndCurrentDay() {
        getDietDaysCountAndCurrentDayUseCase.calculateDateRange(dietData.value!!, DaySelectionHandler(this))
    }

    fun getDietRemainingToStart() {
        getDietRemainingToStartUseCase.provideDurationDays(dietData.value!!) {
            remainingDaysToStart.value = it
        }
    }

    /**
     * Success posts the count; both error and completion post zero, so observers always get a
     * number. Throws if dietData has no id.
     */
    fun loadElviTiaCount() {
        val dietId = dietData.value?.id!!
        getActiveDietElviTiaCountLocalUseCase.execute(
            onSuccess = {
                elviTiaCount.value = it
            },
            onError = {
                it.printStackTrace()
                elviTiaCount.value = 0
            },
            onComplete = {
                elviTiaCount.value = 0
            },
            onFinish = {
            },
            params = dietId
        )
    }

    /**
     * The day number is sent as a string with the diet id. isLoading is cleared on finish, which
     * is where the initial load's spinner state ends on success.
     */
    fun loadDietDay(dayNumber: Int) {
        val parameters = GetDayFoodsUseCase.DayParams(
            dietData.value?.id!!,
            dayNumber.toString()
        )
        getDietDaysWithMealDetailUseCase.execute(
            onSuccess = {
                isElviTia.value = it.isElviTia
                dietDay.value = it
            },
            onError = {
                it.printStackTrace()
                ErrorPoster.postErrorMessage(it as Exception, dayErrorMessage)
            },
            onComplete = {
                dayErrorMessage.value = "برای این روز پکیج ندارید"
            },
            onFinish = {
                isLoading.value = false
            },
            params = parameters
        )
    }

    /**
     * The clicked view's tag must be a DietMealModel, or the cast throws.
     */
    val onMealClickListener = View.OnClickListener {
        val meal = (it.tag as DietMealModel)
        selectedMeal.value = meal

        changeMealStatus(meal)
    }

    fun changeMealStatus(mealModel: DietMealModel) {

        // Only "pending" becomes "consumed"; any other status, "consumed" included, becomes
        // "pending".
        val statusType = if (mealModel.status == "pending") "consumed" else "pending"
        // The remote call starts only in onComplete, so a local save error stops the chain and the
        // server is not told. The Meal sent carries an empty food list.
        updateDietMealLocalUseCase.execute(
            onError = {
                it.printStackTrace()
            },
            onComplete = {
                changeMealStatusRemote(statusType, mealModel)
            },
            onFinish = {
            },
            params = Meal(
                mealModel.id,
                ArrayList(),
                mealModel.meal,
                statusType,
                mealModel.dayId
            )
        )
    }

    private fun changeMealStatusRemote(statusType: String, mealModel: DietMealModel) {
        // On success, "consumed" adds a meal log (ActiveDietObserver logs the foods), while
        // "pending" removes the meal log and then the day's food logs for that meal. replaceMeal
        // runs in onFinished, so the day is re-posted on error too. The day sent is
        // _navigatorDay, the day on screen, not _currentDay.
        changeDietMealStatusRemoteUseCase.execute(
            onSuccess = {
                if (statusType == "consumed") {
                    addMealLog(statusType, mealModel.meal)
                } else {
                    deleteMealLog(statusType, mealModel.meal)
                    getDayMealFoodLog(mealModel)
                }
            },
            onError = {
            },
            onFinish = {
                replaceMeal(mealModel)
                // closes the loading dialog of the meal's action (a skip has no snackbar to close it)
                isMealUpdated.value = true
            },
            params = UpdateMealStatusUseCase.Params(
                dietData.value!!.id,
                _navigatorDay.value!!.toString(),
                mealModel.meal, statusType
            )
        )
    }

    /**
     * Builds the log key from diet id, the day on screen, meal name and status; every callback
     * except onError is empty.
     */
    fun addMealLog(statusType: String, meal: String) {
        val parameters = MealLogEntity(
            dietData.value!!.id,
            _navigatorDay.value!!.toString(),
            meal,
            statusType
        )
        addDietMealLogLocalUseCase.execute(
            onSuccess = {
            },
            onError = {
                it.printStackTrace()
            },
            onComplete = {
            },
            onFinish = {
            },
            params = parameters
        )
    }

    /**
     * Built from the same four fields as addMealLog, so the entry removed matches the one added
     * for that day and meal.
     */
    private fun deleteMealLog(statusType: String, meal: String) {
        val parameters = MealLogEntity(
            dietData.value?.id!!,
            _navigatorDay.value!!.toString(),
            meal,
            statusType
        )
        deleteDietMealLogLocalUseCase.execute(
            onError = {
                it.printStackTrace()
            },
            onComplete = {
            },
            onFinish = {
            },
            params = parameters
        )
    }

    /**
     * The meal's foods must be non-null and are copied into a mutable list. The user id is read
     * from prefs key "id" with "-1" as default. The day is redrawn on finish whether or not the
     * insert worked.
     */
    private fun addFoodLogLocal(mealModel: DietMealModel) {
        val parameters = AddFoodLogsLocalUseCase.Params(
            _navigatorDateTime.value!!,
            mealModel.meal,
            mealModel.foods?.toMutableList()!!,
            bentoMainPreferences.prefs.getString("id", "-1")!!,
            mealModel.id
        )
        addFoodLogsLocalUseCase.execute(
            onSuccess = {
                isMealUpdated.value = true
            },
            onError = {
                it.printStackTrace()
            },
            onComplete = {
            },
            onFinish = {
                replaceMeal(mealModel)
            },
            params = parameters
        )
    }

    /**
     * Queries from the start to the end of the same day on screen, since zero days are added,
     * filtered by meal name.
     */
    fun getDayMealFoodLog(mealModel: DietMealModel) {
        // Stays empty if the query fails, so onFinish then passes an empty list to deleteFoodLog.
        var foodLogs: List<*> = ArrayList<Any>()
        val parameters = GetFoodLogsByMealUseCase.GetFoodLogsLocalUseCaseParams(
            DateUtils.getStartOfDay(_navigatorDateTime.value!!),
            DateUtils.addDaysToEndOfDay(_navigatorDateTime.value!!, 0),
            mealModel.meal
        )
        getFoodLogsByMealLocalUseCase.execute(
            onSuccess = {
                foodLogs = it
            },
            onError = {
                it.printStackTrace()
            },
            onComplete = {
            },
            onFinish = {
                deleteFoodLog(foodLogs, mealModel)
            },
            params = parameters
        )
    }

    /**
     * Success redraws the day; on error the same logs are handed to setFoodLogDeletedIsFalse to
     * undo the local change.
     */
    fun deleteFoodLog(foodLogs: List<*>, mealModel: DietMealModel) {
        deleteFoodLogUseCase.execute(
            onSuccess = {
                replaceMeal(mealModel)
            },
            onError = {
                setFoodLogDeletedIsFalse(foodLogs, mealModel)
            },
            onFinish = {
            },
            params = foodLogs
        )
    }

    /**
     * Redraws the day only on completion. isLoading is cleared on finish, whatever the outcome.
     */
    fun setFoodLogDeletedIsFalse(foodLogs: List<*>, mealModel: DietMealModel) {
        SetFoodLogDeletedLocalUseCase.execute(
            onError = {
                it.printStackTrace()
            },
            onComplete = {
                replaceMeal(mealModel)
            },
            onFinish = {
                isLoading.value = false
            },
            params = foodLogs
        )
    }

    /**
     * Finds the last meal whose name matches. It writes that entry back at the index indexOf
     * returns, which is the first equal element, then re-posts the day. With no match nothing is
     * posted and isLoading is left unchanged.
     */
    fun replaceMeal(mealModel: DietMealModel) {
        val existingMeal = dietDay.value?.meals?.lastOrNull { it.meal == mealModel.meal }
        if (existingMeal != null) {
            val index = dietDay.value?.meals?.indexOf(existingMeal)
            // The meals list must really be mutable at runtime; the cast and set throw otherwise.
            if (index != null) {
                (dietDay.value?.meals!! as MutableList<DietMealModel>)[index] = existingMeal
                // Re-post the day so observers redraw its meals
                dietDay.value = dietDay.value
                isLoading.value = false
            }
        }
    }

    /**
     * Known local food ids are sent so the remote fetch can account for them. Completion without
     * ids still fetches, using an empty list.
     */
    fun getLocalFoodsId() {
        isFoodsLoading.value = true
        getLocalFoodsIdUseCase.execute(
            onSuccess = {
                getRemoteDietAndFoods(it)
            },
            onError = {
                it.printStackTrace()
                isFoodsLoading.value = false
            },
            onComplete = {
                getRemoteDietAndFoods(ArrayList())
            },
            onFinish = {
            }
        )
    }

    /**
     * Only failures clear the loading flag here; success moves on to saving.
     */
    private fun getRemoteDietAndFoods(foodIds: List<String>) {
        getRemoteDietAndFoodsUseCase.execute(
            onSuccess = {
                saveDietAndFoods(it)
            },
            onError = {
                isFoodsLoading.value = false
            },
            onFinish = {
            },
            params = GetDietsUseCase.Params("2010-03-25T07:35:48.193Z", foodIds)
        )
    }

    /**
     * The fetched pair's Data must be non-null, or the !! throws before saving starts.
     */
    private fun saveDietAndFoods(dietAndFoods: Pair<Data?, List<Food>>) {
        saveDietAndFoodsLocalUseCase.execute(
            onSuccess = {
                isFoodsLoading.value = false
                updateDietDataLocal()
            },
            onError = {
                it.printStackTrace()
                isFoodsLoading.value = false
            },
            onComplete = {
            },
            onFinish = {
            },
            params = SaveDietFoodsUseCase.Params(dietAndFoods.first!!, dietAndFoods.second)
        )
    }

    private fun updateDietDataLocal() {
        // Read before subscribing, so dietData must already be loaded. On completion the day on
        // screen, _navigatorDay, is reloaded.
        val data = dietData.value!!
        // Saves the in-memory dietData, not the Data just fetched in the pair.
        updateDietDataLocalUseCase.execute(
            onError = {
                it.printStackTrace()
                isLoading.value = false
            },
            onComplete = {
                loadDietDay(_navigatorDay.value!!)
            },
            onFinish = {
            },
            params = data
        )
    }

    /**
     * The three listeners share this view model and differ only in the integer passed to
     * DietNavigationClickListener.
     */
    @JvmField val headerClickListener: View.OnClickListener = DietNavigationClickListener(this, 0)
    @JvmField val nextDayClickListener: View.OnClickListener = DietNavigationClickListener(this, 1)
    @JvmField val previousDayClickListener: View.OnClickListener = DietNavigationClickListener(this, 2)

    val onAddLogClickListener = View.OnClickListener {
    }

    /**
     * Retries the whole load, so the progress, loading and error flags are reset before the fetch
     * runs again.
     */
    val onRetryClickListener = View.OnClickListener {
        loadDietData()
    }

}
