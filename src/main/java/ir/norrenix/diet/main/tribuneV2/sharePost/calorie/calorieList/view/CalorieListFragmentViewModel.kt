/*
 * Loads the food logs of the last fourteen days, looks up the foods they reference and turns them
 * into per-day calorie models that the share-post calorie list observes through LiveData. Control
 * runs from init to getFoods, then either straight to loadDayCalories or through the
 * remote-and-local food lookup, with getLocalFoods as the fallback path that also ends in
 * loadDayCalories. loading is set true in init and cleared either by a use-case callback or once
 * loadDayCalories publishes its result. Values pass between callbacks through local vars that the
 * lambdas capture.
 */
package ir.norrenix.diet.main.tribuneV2.sharePost.calorie.calorieList.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.food.calc.FoodCalorieCalculator
import app.food.usecase.CheckFoodsExistsUseCase
import app.food.usecase.GetFoodsUseCase
import app.foodlog3.GetDeletedFoodLogsUseCase
import io.reactivex.Single
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import app.calorie.model.CalorieAndWeekModel
import app.calorie.model.DayCalorieModel
import app.diet.util.DateUtils
import app.beforeafter.DietCallback

class CalorieListFragmentViewModel(
    private val getFoodLogsLocalUseCase: GetDeletedFoodLogsUseCase,
    private val getRemoteAndLocalFoodsUseCase: CheckFoodsExistsUseCase,
    private val getLocalFoodsUseCase: GetFoodsUseCase,
    private val calcDayCalorieUseCase: FoodCalorieCalculator,

    ) : ViewModel() {

    /**
     * Stays null until loadDayCalories assigns the per-day list.
     */
    var foods = MutableLiveData<List<CalorieAndWeekModel>?>()
    var calorieSummary = MutableLiveData<DayCalorieModel?>()
    var loading = MutableLiveData(false)
    var empty = MutableLiveData(false)
    var emptyMessage = MutableLiveData<String>("")


    init {
        loading.value = true
        // One callback stores the delivered logs here and a later one passes them to getFoods; if
        // no list arrives, getFoods receives this empty list.
        var foodLogs: List<FoodLog> = ArrayList()
        this.let {
            // Logs of the last two weeks, up to the end of today
            getFoodLogsLocalUseCase.execute(
                { foodLogs = it },
                { loading.value = false },
                {},
                { getFoods(foodLogs) },
                GetDeletedFoodLogsUseCase.GetDeletedFoodLogsParams(
                    fromDate = DateUtils.addDaysToStartOfDay(
                        System.currentTimeMillis(),
                        -13
                    ),
                    toDate = DateUtils.getEndOfDay(
                        System.currentTimeMillis()
                    ),
                )
            )

        }

    }


    fun getFoods(foodLogs: List<FoodLog>) {
        var loadedFoods: List<Food> = ArrayList()
        // Logs with no food are dropped; after filterNotNull and distinct each food is requested
        // once, so logs referencing A, A and null request just [A].
        val logFoods = foodLogs.filter { it.food != null }.map { it.food }
        // With no referenced food the lookup is skipped and the day models are built with an empty
        // food list.
        if (logFoods.filterNotNull().isEmpty()) {
            loadDayCalories(foodLogs, loadedFoods)
        } else {
            // Falls back to the local foods when the remote lookup fails
            getRemoteAndLocalFoodsUseCase.execute(
                true,
                {
                    loadedFoods = it
                    loadDayCalories(foodLogs, loadedFoods)
                },
                { getLocalFoods(foodLogs) },
                {},
                logFoods.filterNotNull().distinct()
            )
        }
    }


    /**
     * Same shape as getFoods but uses only local foods; loadedFoods stays empty if the completion
     * callback runs without any delivery.
     */
    fun getLocalFoods(foodLogs: List<FoodLog>) {
        var loadedFoods: List<Food> = ArrayList()
        val logFoods = foodLogs.filter { it.food != null }.map { it.food }
        if (logFoods.filterNotNull().isEmpty()) {
            loadDayCalories(foodLogs, loadedFoods)
        } else {
            getLocalFoodsUseCase.execute(
                { loadedFoods = it },
                { loading.value = false },
                {},
                { loadDayCalories(foodLogs, loadedFoods) },
                logFoods.filterNotNull().distinct()
            )
        }
    }


    /**
     * Logs are keyed by their start-of-day timestamp as a string, so logs at 09:00 and 21:00 on
     * the same day share a key. blockingGet runs the DietCallback calculation synchronously on the
     * calling thread, and the results are then set with value, which LiveData only allows on the
     * main thread.
     */
    fun loadDayCalories(foodLogs: List<FoodLog>, foods: List<Food>) {
        @Suppress("UNCHECKED_CAST")
        Single.just(foodLogs.toMutableList().groupBy { DateUtils.getStartOfDay(it.date).toString() })
            .flatMap(
                DietCallback(calcDayCalorieUseCase, foods) as io.reactivex.functions.Function<Map<String, List<FoodLog>>, io.reactivex.SingleSource<List<CalorieAndWeekModel>>>
            ).blockingGet().apply {
            // The qualifier is needed because the foods parameter shadows this field.
            this@CalorieListFragmentViewModel.foods.value = this
            loading.value = false
            // No day groups means nothing to share, so the empty flag and its message are raised.
            if (this.isEmpty()) {
                empty.value = true
                emptyMessage.value = "برای به اشتراک گذاشتن باید غذای خود را ثبت کنید."
            } else {
                empty.value = false
            }
        }
    }


}
